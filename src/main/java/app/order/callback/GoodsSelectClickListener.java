/*
 * Handles a tap on the category list. It moves the selected flag from the stored index to the
 * tapped row, redraws both rows, stores the new index, clears the no-more-data state and reloads
 * the goods.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.order.OrderQuickGoodsFragment;

public class GoodsSelectClickListener extends OnItemClickListener {

    public final OrderQuickGoodsFragment fragment;

    public GoodsSelectClickListener(OrderQuickGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The old row is cleared before the new one is set. Tapping the already selected row hits
        // one item twice, and it ends up selected.
        OrderQuickGoodsFragment.getCategoryAdapter(fragment)
                .getItem(OrderQuickGoodsFragment.getSelectedCategory(fragment)).setSelect(false);
        OrderQuickGoodsFragment.getCategoryAdapter(fragment)
                .notifyItemChanged(OrderQuickGoodsFragment.getSelectedCategory(fragment));
        OrderQuickGoodsFragment.getCategoryAdapter(fragment)
                .getItem(position).setSelect(true);
        OrderQuickGoodsFragment.getCategoryAdapter(fragment)
                .notifyItemChanged(position);
        // This must be stored before loadGoods runs, because later taps read it back to find the
        // row to deselect.
        OrderQuickGoodsFragment.setSelectedCategory(fragment, position);
        // Without this reset, a category that reached its last page earlier would leave loading
        // more blocked for the new one.
        OrderQuickGoodsFragment.getRefreshLayout(fragment).resetNoMoreData();
        OrderQuickGoodsFragment.loadGoods(fragment, true);
    }
}
