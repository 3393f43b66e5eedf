/*
 * Takes a loaded order type, copies the goods-number entry setting and the business type onto it
 * from the fragment's current order detail, then stores it on the fragment.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;

import app.network.DefaultResultCallback;

public class OrderTypeObserver extends DefaultResultCallback<OrderTypeEntity> {

    public final OrderDetailFragment fragment;

    public OrderTypeObserver(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(OrderTypeEntity orderType) {
        // The order detail must already be loaded; if it is null, this line throws
        // NullPointerException.
        orderType.setGoodsNumCanEnter(OrderDetailFragment.getOrderDetail(fragment).getGoodsNumCanEnter());
        orderType.setBusinessType(OrderDetailFragment.getOrderDetail(fragment).getBusinessType());
        OrderDetailFragment.setOrderType(fragment, orderType);
    }
}
