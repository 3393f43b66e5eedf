/*
 * On a successful add-report result, posts a new ClueEntity on the EventBus under the add-access
 * tag, then reloads the fragment's data. On failure it only toasts the message carried in the
 * result.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.mine.AddReportFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class AddReportSubscriber extends DefaultResultCallback<NormalResult> {

    public final AddReportFragment fragment;

    public AddReportSubscriber(AddReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult bean) {
        if (bean.isSuccess()) {
            EventBus.getDefault().post(new ClueEntity(), "tag_add_access");
            AddReportFragment.reloadData(fragment);
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

}
