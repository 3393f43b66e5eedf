package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;

/**
 * Handles child-view clicks on goods rows in the order draft list.
 */
public class OrderDraftItemChildClickListener extends OnItemChildClickListener {
    public final OrderDraftCreateFragment orderDraftCreateFragment;

    public OrderDraftItemChildClickListener(OrderDraftCreateFragment orderDraftCreateFragment) {
        this.orderDraftCreateFragment = orderDraftCreateFragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched up front but is only used by the product info case.
        OrderGoodsEntity itemData = OrderDraftCreateFragment.getGoodsAdapter(orderDraftCreateFragment).getItem(position);
        switch (view.getId()) {
            // Both ids lead to the same goods handling.
            case 2131297672:
            case 2131297671:
                OrderDraftCreateFragment.handleGoodsClick(orderDraftCreateFragment, position);
                break;
            case 2131297679:
            case 2131297678:
                // Opens the product info page; its result comes back with request code 7
                orderDraftCreateFragment.startForResult(ProductInfoFragment.newInstance(itemData, OrderDraftCreateFragment.getOrderType(orderDraftCreateFragment), position, OrderDraftCreateFragment.getOrderChannel(orderDraftCreateFragment), OrderDraftCreateFragment.getStoreEntity(orderDraftCreateFragment).getStoreId()), 7);
                break;
        }
    }
}
