/*
 * Stores a loaded order detail on the draft screen, then requests the detail of that order's type,
 * passing mode 2, in that order.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

public class DraftDetailSubscriber extends app.network.DefaultResultCallback<DecOrderDetailEntity> {


    public final OrderDraftCreateFragment fragment;

    public DraftDetailSubscriber(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DecOrderDetailEntity orderDetail) {
        OrderDraftCreateFragment.setOrderDetail(fragment, orderDetail);
        OrderDraftCreateFragment.loadOrderTypeDetail(fragment, orderDetail.getOrderType(), 2);
    }
}
