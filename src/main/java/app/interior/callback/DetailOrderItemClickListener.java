/*
 * Opens the detail screen of the tapped order from the company detail order list.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorDetailOrderFragment;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 装企公司详情 - 订单 点击监听
 */
public class DetailOrderItemClickListener extends OnItemClickListener {

    private final InteriorDetailOrderFragment fragment;

    public DetailOrderItemClickListener(InteriorDetailOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail fragment is started through the parent, so it only opens when the parent is a
        // SupportFragment; otherwise the tap does nothing. The order id is read from the adapter
        // item at the tapped position and turned into a string for newInstanceWithId.
        if (fragment.getParentFragment() instanceof SupportFragment) {
            ((SupportFragment) fragment.getParentFragment()).start(OrderDetailFragment.newInstanceWithId(String.valueOf(InteriorDetailOrderFragment.getOrderAdapter(fragment).getItem(position).getId())));
        }
    }
}
