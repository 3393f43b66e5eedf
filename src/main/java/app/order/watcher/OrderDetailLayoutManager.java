/*
 * Supplies a vertical linear layout for the order detail list that refuses vertical scrolling, so
 * the list never scrolls vertically on its own; the adapter reference is only stored.
 */
package app.order.watcher;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.order.adapter.OrderDetailAdapter;

public class OrderDetailLayoutManager extends LinearLayoutManager {
    public final OrderDetailAdapter adapter;

    public OrderDetailLayoutManager(OrderDetailAdapter adapter, Context context) {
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
