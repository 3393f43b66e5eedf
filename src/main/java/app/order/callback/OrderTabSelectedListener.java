/*
 * Scrolls the order detail list to the item whose position equals the selected tab's index.
 */
package app.order.callback;

import android.support.design.widget.TabLayout;

import com.albelio.cloudmp.ui.order.OrderDetailFragment;

public class OrderTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final OrderDetailFragment fragment;

    public OrderTabSelectedListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Touched is cleared first so OrderScrollListener treats the coming scroll as one started
        // from a tab and does not move the tab while it runs.
        OrderDetailFragment.setTouched(fragment, false);
        OrderDetailFragment.scrollToPositionWithOffset(fragment,
                OrderDetailFragment.getLayoutManager(fragment),
                OrderDetailFragment.getRecyclerView(fragment), tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
