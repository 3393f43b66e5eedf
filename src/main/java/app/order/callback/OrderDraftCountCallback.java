/*
 * Writes a summary into the draft count view from the paged draft result: the total number of
 * drafts and how many have printed receipts.
 */
package app.order.callback;

import com.albelio.cloudmp.bean.OrderDraftBean;
import com.albelio.cloudmp.model.PageResult;
import com.albelio.cloudmp.ui.order.OrderDraftFragment;

import app.network.DefaultResultCallback;

public class OrderDraftCountCallback extends DefaultResultCallback<PageResult<OrderDraftBean>> {
    public final OrderDraftFragment fragment;

    public OrderDraftCountCallback(OrderDraftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageResult<OrderDraftBean> result) {
        // Both values fill %d slots, so each must be an integral number or String.format throws.
        OrderDraftFragment.getDraftCountView(fragment).setText(String.format("共%d个草稿，%d个已打印小票，请尽快完善订单信息，以免影响订单发货。", result.getTotal(), result.getPrintCount()));
    }
}
