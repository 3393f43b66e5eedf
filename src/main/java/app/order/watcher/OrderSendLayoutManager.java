/*
 * Supplies a vertical linear layout for the order send list that refuses vertical scrolling, so
 * the list never scrolls vertically on its own; the adapter reference is only stored.
 */
package app.order.watcher;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.order.adapter.OrderSendAdapter;

public class OrderSendLayoutManager extends LinearLayoutManager {
    public final OrderSendAdapter adapter;

    public OrderSendLayoutManager(OrderSendAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    /**
     * 禁止纵向滚动
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
