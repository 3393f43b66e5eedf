/*
 * After a successful audit action on the order-detail screen, shows a success toast, posts an
 * empty clue entity on the event bus with the tag tag_order_audit, and closes the screen.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.ClueEntity;

import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

public class OrderDetailAuditSubscriber extends app.network.DefaultResultCallback<Integer> {


    public final com.albelio.cloudmp.ui.order.OrderDetailFragment fragment;

    public OrderDetailAuditSubscriber(com.albelio.cloudmp.ui.order.OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new ClueEntity(), "tag_order_audit");
        fragment.pop();
    }
}
