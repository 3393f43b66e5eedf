/*
 * Writes the total from a PageResult into OrderLinkFragment's total view. The page's rows are not
 * used.
 */
package app.order.callback;

import com.albelio.cloudmp.model.PageResult;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.OrderLinkFragment;

import app.network.RequestObserver;

/**
 * 获取订单总数回调
 */
public class OrderLinkTotalCountCallback extends RequestObserver<PageResult<DecOrderEntity>> {
    public final OrderLinkFragment fragment;

    public OrderLinkTotalCountCallback(OrderLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageResult<DecOrderEntity> decOrderEntityPageResult) {
        // A null result leaves the text as it was.
        if (decOrderEntityPageResult != null) {
            // For a total of 12, the text becomes 订单总数：12.
            OrderLinkFragment.getTotalView(fragment).setText(String.format("订单总数：%d", decOrderEntityPageResult.getTotal()));
        }
    }
}
