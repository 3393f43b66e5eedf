/*
 * Flips the selected state of the tapped row in the order link list. Other rows are left alone, so
 * several can be selected at once.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.order.OrderLinkFragment;

public class OrderLinkItemClickListener extends OnItemClickListener {
    public final OrderLinkFragment fragment;

    public OrderLinkItemClickListener(OrderLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderLinkFragment.getLinkAdapter(fragment).getItem(position).setSelect(!OrderLinkFragment.getLinkAdapter(fragment).getItem(position).isSelect());
        // Only this position is redrawn. Without the notify, the data would change but the row
        // would keep its old look.
        OrderLinkFragment.getLinkAdapter(fragment).notifyItemChanged(position);
    }
}
