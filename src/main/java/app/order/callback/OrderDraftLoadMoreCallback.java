/*
 * Adds a loaded page of drafts to the draft list after the base load-more handling, then tells the
 * draft fragment that drafts have loaded.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.OrderDraftBean;
import com.albelio.cloudmp.ui.order.OrderDraftFragment;

import java.util.List;

public class OrderDraftLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<OrderDraftBean> {
    public final OrderDraftFragment fragment;

    public OrderDraftLoadMoreCallback(OrderDraftFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OrderDraftBean> list) {
        super.onNext(list);
        // addData keeps the earlier pages, while the refresh callback uses setNewData instead.
        OrderDraftFragment.getDraftAdapter(fragment).addData(list);
        OrderDraftFragment.onDraftsLoaded(fragment);
    }
}
