/*
 * Handles a tap in the store list of the quick-order picker. The row's store bean is serialised to
 * JSON under the key param1, returned as an OK result, and the page is closed.
 */
package app.order.callback;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.order.OrderQuickStoreFragment;

import com.blankj.utilcode.util.GsonUtils;

public class StoreItemClickListener extends OnItemClickListener {
    public final OrderQuickStoreFragment fragment;

    public StoreItemClickListener(OrderQuickStoreFragment fragment) {this.fragment = fragment;}

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        com.albelio.cloudmp.bean.OrderQuickCommonBean client = OrderQuickStoreFragment.getAdapter(fragment).getItem(position);
        if (client != null) {
            Bundle bundle = new Bundle();
            bundle.putString("param1", GsonUtils.toJson(client.getStoreBean()));
            // The result is set before finishPage so the caller receives the chosen store. A null
            // item skips this and keeps the page open.
            fragment.setFragmentResult(android.app.Activity.RESULT_OK, bundle);
            OrderQuickStoreFragment.finishPage(fragment);
        }
    }
}
