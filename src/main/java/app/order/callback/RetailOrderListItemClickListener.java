/*
 * Handles taps on the retail order list. A row tap opens the order's detail page for a result; a
 * child button tap is routed by view id to renew, revoke or delete on the fragment, or to a toast
 * for finished orders.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class RetailOrderListItemClickListener extends OnItemChildClickListener {
    public final RetailOrderListFragment retailOrderListFragment;

    public RetailOrderListItemClickListener(RetailOrderListFragment retailOrderListFragment) {

        this.retailOrderListFragment = retailOrderListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DecOrderEntity orderEntity = RetailOrderListFragment.getOrderAdapter(retailOrderListFragment).getItem(position);
        // A position without an item is ignored; the numeric id is passed as a string, and the
        // result comes back with request code 1.
        if (orderEntity != null) {
            retailOrderListFragment.startForResult(OrderDetailFragment.newInstance(String.valueOf(orderEntity.getId())), 1);
        }
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ids not listed fall through with no action.
        switch (view.getId()) {
            case R.id.order_item_start_audit:
                RetailOrderListFragment.renewOrder(retailOrderListFragment, position);
                break;
            case R.id.order_item_order_finished:
                // Shows the distribution message for orders in stage "3"
                DecOrderEntity item = RetailOrderListFragment.getOrderAdapter(retailOrderListFragment).getItem(position);
                // Both conditions must hold, stage "3" and a non-empty message; otherwise the tap
                // does nothing.
                if("3".equals(item.getDrpStage())&&!StringUtils.isEmpty(item.getToDrpMsg())){
                    ToastUtils.showShort(item.getToDrpMsg());
                }
                break;
            case R.id.order_item_revoke:
                RetailOrderListFragment.revokeOrder(retailOrderListFragment, position);
                break;
            case R.id.order_item_edit:
                RetailOrderListFragment.deleteOrder(retailOrderListFragment, position);
                break;
        }
    }
}
