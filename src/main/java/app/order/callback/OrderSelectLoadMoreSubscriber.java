/*
 * Observer for the next page of the order-select list. After the base observer's handling, it
 * appends the page to the adapter and then calls nextPage.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.OrderSelectFragment;

import java.util.List;

public class OrderSelectLoadMoreSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<DecOrderEntity> {


    public final com.albelio.cloudmp.ui.order.OrderSelectFragment fragment;

    public OrderSelectLoadMoreSubscriber(OrderSelectFragment fragment) {
        // The base observer is an inner class of AbstractLoadMoreFragment, so the enclosing
        // fragment instance is supplied through fragment.super().
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DecOrderEntity> data) {
        super.onNext(data);
        OrderSelectFragment.getAdapter(fragment).addData(data);
        OrderSelectFragment.nextPage(fragment);
    }
}
