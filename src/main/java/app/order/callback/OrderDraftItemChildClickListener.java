/*
 * Routes child view taps in the draft goods list: the two delete buttons go to the fragment's
 * goods handler, and the two amount buttons open the product info page for that row with the
 * order's id, type and store.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;

public class OrderDraftItemChildClickListener extends OnItemChildClickListener {
    public final OrderDraftCreateFragment orderDraftCreateFragment;

    public OrderDraftItemChildClickListener(OrderDraftCreateFragment orderDraftCreateFragment) {
        this.orderDraftCreateFragment = orderDraftCreateFragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up before the switch but used only by the amount case.
        OrderGoodsEntity itemData = OrderDraftCreateFragment.getGoodsAdapter(orderDraftCreateFragment).getItem(position);
        // Ids outside the four cases are ignored.
        switch (view.getId()) {
            case R.id.btn_delete:
            case R.id.iv_gift_delete:
                OrderDraftCreateFragment.handleGoodsClick(orderDraftCreateFragment, position);
                break;
            case R.id.btn_delete_amount:
            case R.id.btn_gift_delete_amount:
                // Opens the product info page; its result comes back with request code 7
                orderDraftCreateFragment.startForResult(ProductInfoFragment.newInstance(itemData, OrderDraftCreateFragment.getOrderUuid(orderDraftCreateFragment), position, OrderDraftCreateFragment.getOrderType(orderDraftCreateFragment), OrderDraftCreateFragment.getStoreEntity(orderDraftCreateFragment).getStoreId()), 7);
                break;
        }
    }
}
