/*
 * Opens the order-detail screen for an order tapped in the order-select list, passing the order's
 * id as a string.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;
import com.albelio.cloudmp.ui.order.OrderSelectFragment;

public class OrderSelectItemClickListener extends OnItemClickListener {
    public final com.albelio.cloudmp.ui.order.OrderSelectFragment fragment;

    public OrderSelectItemClickListener(OrderSelectFragment fragment) {this.fragment = fragment;}

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's adapter, not the adapter argument, and its id is
        // turned into text with String.valueOf before being passed on.
        fragment.start(OrderDetailFragment.newInstanceWithId(String.valueOf(OrderSelectFragment.getAdapter(fragment).getItem(position).getId())));
    }
}
