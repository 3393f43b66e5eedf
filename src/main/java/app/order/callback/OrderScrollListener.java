/*
 * Keeps the tab bar and the order detail list in step. While the user drives the scroll, the first
 * visible position becomes the tab index and the tab indicator follows it. During a scroll started
 * from a tab, reaching the target position cancels touch events. When the scroll state changes
 * with a pending scroll flagged, the flag is cleared and the fragment scrolls to the target with
 * an offset.
 */
package app.order.callback;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.albelio.cloudmp.ui.order.OrderDetailFragment;

/**
 * 列表滚动时与标签栏联动
 */
public class OrderScrollListener extends RecyclerView.OnScrollListener {

    public final OrderDetailFragment fragment;

    public OrderScrollListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (OrderDetailFragment.isPendingScroll(fragment)) {
            // The flag is cleared before scrolling, so the state changes caused by this follow-up
            // scroll do not start another one.
            OrderDetailFragment.setPendingScroll(fragment, false);
            OrderDetailFragment.scrollToPositionWithOffset(fragment,
                    OrderDetailFragment.getLayoutManager(fragment), recyclerView,
                    OrderDetailFragment.getScrollTargetPosition(fragment));
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (OrderDetailFragment.isTouched(fragment)) {
            int first = OrderDetailFragment.getLayoutManager(fragment).findFirstVisibleItemPosition();
            // The indicator moves only when the first visible position changes, which avoids
            // repeated calls while one item stays first.
            if (OrderDetailFragment.getTabIndex(fragment) != first) {
                OrderDetailFragment.getTabLayout(fragment).setScrollPosition(first, 0, true);
            }
            OrderDetailFragment.setTabIndex(fragment, first);
        } else {
            // This branch runs for scrolls started from a tab, which clear the touched flag before
            // scrolling.
            if (OrderDetailFragment.getLayoutManager(fragment).findFirstVisibleItemPosition()
                    == OrderDetailFragment.getScrollTargetPosition(fragment)) {
                OrderDetailFragment.cancelTouchEvents(fragment, OrderDetailFragment.getRecyclerView(fragment));
            }
        }
    }
}
