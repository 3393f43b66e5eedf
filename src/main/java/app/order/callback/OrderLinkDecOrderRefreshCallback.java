/*
 * Handles a refresh of OrderLinkFragment's DecOrderEntity list. After the base handling, the
 * adapter's rows are replaced with the new page and the fragment's nextPage step runs.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.OrderLinkFragment;

import java.util.List;

/**
 * 关联订单列表刷新
 */
public class OrderLinkDecOrderRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<DecOrderEntity> {
    public final OrderLinkFragment fragment;

    public OrderLinkDecOrderRefreshCallback(OrderLinkFragment fragment) {
        fragment.super();
        // The fragment is the enclosing instance for the inner ListRefreshObserver.
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DecOrderEntity> decOrderEntities) {
        super.onNext(decOrderEntities);
        // setNewData replaces the rows, so pages loaded before the refresh are dropped.
        OrderLinkFragment.getAdapter(this.fragment).setNewData(decOrderEntities);
        OrderLinkFragment.nextPage(this.fragment);
    }
}
