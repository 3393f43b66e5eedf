/*
 * After an order operation succeeds, shows a success toast, posts a status event on the default
 * EventBus and closes the detail screen.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.community.IntegralOrderDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class IntegralOrderOperateSubscriber extends DefaultResultCallback<Object> {

    public final IntegralOrderDetailFragment fragment;

    public IntegralOrderOperateSubscriber(IntegralOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object integralOrderEntity) {
        ToastUtils.showShort("操作成功");
        // A new, empty IntegralOrderEntity is posted under the tag "tag_integral_order_status";
        // the response itself is not forwarded to receivers.
        EventBus.getDefault().post(new IntegralOrderEntity(),
                "tag_integral_order_status");
        // The event is posted before the screen is popped.
        fragment.pop();
    }
}
