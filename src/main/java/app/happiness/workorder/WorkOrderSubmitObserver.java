/*
 * Handles the reply to a work order submission. On success it shows a fixed toast, posts empty
 * ClueEntity events under two tags so their subscribers are notified, and reloads the form;
 * otherwise it toasts the server's message.
 */
package app.happiness.workorder;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.happiness.AddWorkOrderFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class WorkOrderSubmitObserver extends DefaultResultCallback<NormalResult> {

    public final AddWorkOrderFragment fragment;

    public WorkOrderSubmitObserver(AddWorkOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        if (normalResult.isSuccess()) {
            ToastUtils.showShort("操作成功");
            EventBus.getDefault().post(new ClueEntity(), "happiness_list");
            EventBus.getDefault().post(new ClueEntity(), "work_follow");
            AddWorkOrderFragment.reloadData(fragment);
        } else {
            ToastUtils.showShort(normalResult.getMsg());
        }
    }
}
