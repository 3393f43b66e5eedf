/*
 * Replaces the draft list with a freshly loaded first page after the base refresh handling, then
 * tells the draft fragment that drafts have loaded.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.OrderDraftBean;
import com.albelio.cloudmp.ui.order.OrderDraftFragment;

import java.util.List;

public class OrderDraftRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<OrderDraftBean> {
    public final OrderDraftFragment fragment;

    public OrderDraftRefreshCallback(OrderDraftFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OrderDraftBean> list) {
        super.onNext(list);
        // setNewData drops all earlier rows, so a refresh never mixes with pages added by
        // load-more.
        OrderDraftFragment.getDraftAdapter(fragment).setNewData(list);
        OrderDraftFragment.onDraftsLoaded(fragment);
    }
}
