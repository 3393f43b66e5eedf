/*
 * Handles a tap in the interior list of the quick-order picker. The row's interior bean is
 * serialised to JSON under the key param1, returned as an OK result, and the picker page is
 * closed.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.order.OrderQuickInteriorFragment;

import com.blankj.utilcode.util.GsonUtils;

public class InteriorItemClickListener extends OnItemClickListener {
    public final OrderQuickInteriorFragment fragment;

    public InteriorItemClickListener(OrderQuickInteriorFragment fragment) {this.fragment = fragment;}

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's adapter, not the adapter argument. If there is no
        // item at the position, nothing happens and the page stays open.
        com.albelio.cloudmp.bean.OrderQuickCommonBean client = OrderQuickInteriorFragment.getAdapter(fragment).getItem(position);
        if (client != null) {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("param1", GsonUtils.toJson(client.getInteriorBean()));
            fragment.setFragmentResult(android.app.Activity.RESULT_OK, bundle);
            // The result is set before the picker closes, so the caller sees the chosen item.
            OrderQuickInteriorFragment.finishPage(fragment);
        }
    }
}
