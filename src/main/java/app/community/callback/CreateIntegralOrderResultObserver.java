/*
 * Handles the server's reply to creating an integral order. On success it posts an empty
 * IntegralOrderEntity on the event bus under "tag_integral_order_create", shows a toast and pops
 * the form. On failure it shows the server's message and the form stays open.
 */
package app.community.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.community.CreateIntegralOrderFragment;

import com.blankj.utilcode.util.ToastUtils;

import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * 新建积分订单结果
 */
public class CreateIntegralOrderResultObserver extends DefaultResultCallback<NormalResult> {

    private final CreateIntegralOrderFragment fragment;

    public CreateIntegralOrderResultObserver(CreateIntegralOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult data) {
        if (data.isSuccess()) {
            // The event is posted before pop(), while this fragment is still on the stack.
            EventBus.getDefault().post(new IntegralOrderEntity(), "tag_integral_order_create");
            ToastUtils.showShort("操作成功");
            fragment.pop();
        } else {
            ToastUtils.showShort(data.getMsg());
        }
    }
}
