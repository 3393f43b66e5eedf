/*
 * Supplies a vertical linear layout for the service card list that refuses vertical scrolling, so
 * the list never scrolls vertically on its own; the fragment reference is only stored.
 */
package app.order.callback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.order.OrderServiceCardFragment;

public class OrderServiceCardLayoutManager extends LinearLayoutManager {
    public final OrderServiceCardFragment fragment;

    public OrderServiceCardLayoutManager(OrderServiceCardFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * 禁止纵向滚动
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
