/*
 * Observer for a reload of the order-select list. After the base handling, it replaces the
 * adapter's data with the returned page, then calls nextPage, as the load-more observer does.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.OrderSelectFragment;

import java.util.List;

public class OrderSelectRefreshSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<DecOrderEntity> {


    public final com.albelio.cloudmp.ui.order.OrderSelectFragment fragment;

    public OrderSelectRefreshSubscriber(OrderSelectFragment fragment) {
        // The base observer is an inner class, so the fragment is given as its enclosing instance
        // through fragment.super().
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DecOrderEntity> data) {
        super.onNext(data);
        OrderSelectFragment.getAdapter(fragment).setNewData(data);
        OrderSelectFragment.nextPage(fragment);
    }
}
