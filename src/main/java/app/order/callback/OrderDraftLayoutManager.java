/*
 * Lays out the order draft list as a linear list whose vertical scrolling is always refused, so
 * the list itself never scrolls vertically; it keeps the fragment it was made for.
 */
package app.order.callback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

public class OrderDraftLayoutManager extends LinearLayoutManager {
    public final OrderDraftCreateFragment orderDraftCreateFragment;

    public OrderDraftLayoutManager(OrderDraftCreateFragment orderDraftCreateFragment, Context mContext) {
        super(mContext);
        this.orderDraftCreateFragment = orderDraftCreateFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
