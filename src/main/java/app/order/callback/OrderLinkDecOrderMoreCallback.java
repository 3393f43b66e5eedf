/*
 * Appends a load-more page of DecOrderEntity rows to OrderLinkFragment's adapter after the base
 * observer's handling, then calls the fragment's nextPage step.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.OrderLinkFragment;

import java.util.List;

/**
 * 关联订单列表加载更多
 */
public class OrderLinkDecOrderMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<DecOrderEntity> {
    public final OrderLinkFragment fragment;

    public OrderLinkDecOrderMoreCallback(OrderLinkFragment fragment) {
        // The fragment is the enclosing instance that the inner ListLoadMoreObserver needs.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DecOrderEntity> nextPageData) {
        super.onNext(nextPageData);
        // addData keeps the rows already listed.
        OrderLinkFragment.getAdapter(this.fragment).addData(nextPageData);
        OrderLinkFragment.nextPage(this.fragment);
    }
}
