/*
 * Submits the community of the tapped row through OrderQuickCommunityFragment, reading the item
 * from the fragment's adapter by position.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.ui.order.OrderQuickCommunityFragment;

public class OrderQuickCommunityItemClickListener extends OnItemClickListener {
    public final OrderQuickCommunityFragment fragment;

    public OrderQuickCommunityItemClickListener(OrderQuickCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is not used. The fragment's own adapter supplies the item.
        OrderQuickCommonBean orderQuickCommonBean = OrderQuickCommunityFragment.getAdapter(fragment).getItem(position);
        // A null item submits nothing.
        if (orderQuickCommonBean != null) {
            OrderQuickCommunityFragment.submitCommunity(fragment, orderQuickCommonBean.getCommunityBean());
        }
    }
}
