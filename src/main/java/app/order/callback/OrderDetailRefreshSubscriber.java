/*
 * Same success path as the audit callback, but for a reply carrying an order entity, which is
 * ignored. It shows a toast, posts an empty clue entity under tag_order_audit for listeners of
 * that tag, then closes the detail screen.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.DecOrderEntity;

import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

public class OrderDetailRefreshSubscriber extends app.network.DefaultResultCallback<DecOrderEntity> {


    public final com.albelio.cloudmp.ui.order.OrderDetailFragment fragment;

    public OrderDetailRefreshSubscriber(com.albelio.cloudmp.ui.order.OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DecOrderEntity decOrderEntity) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new ClueEntity(), "tag_order_audit");
        fragment.pop();
    }
}
