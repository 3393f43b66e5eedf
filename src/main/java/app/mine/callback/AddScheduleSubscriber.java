/*
 * On a successful add-schedule result, shows a fixed success toast and posts a new ClueEntity on
 * the EventBus under the add-schedule tag. It then lets the fragment finish the flow through
 * onAddSuccess. On failure it only toasts the message carried in the result.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.mine.AddScheduleFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class AddScheduleSubscriber extends DefaultResultCallback<NormalResult> {

    public final AddScheduleFragment fragment;

    public AddScheduleSubscriber(AddScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult bean) {
        if (bean.isSuccess()) {
            ToastUtils.showShort("新增日程成功");
            EventBus.getDefault().post(new ClueEntity(), "tag_add_schedule");
            AddScheduleFragment.onAddSuccess(fragment);
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

}
