/*
 * Returns the tapped clue to whoever opened OrderQuickClueFragment. The row's clue bean is
 * serialized to JSON under param1 and set as an OK fragment result, and then the page is finished.
 */
package app.order.callback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.ui.order.OrderQuickClueFragment;

import com.blankj.utilcode.util.GsonUtils;

public class OrderQuickClueItemClickListener extends OnItemClickListener {
    public final OrderQuickClueFragment fragment;

    public OrderQuickClueItemClickListener(OrderQuickClueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is not used. The item comes from the fragment's own adapter, and a
        // null item does nothing.
        OrderQuickCommonBean item = OrderQuickClueFragment.getAdapter(fragment).getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            // This uses the same key and JSON form as the no-result tap in
            // OrderQuickClueLoadCallback, so the receiver parses both cases the same way.
            bundle.putString("param1", GsonUtils.toJson(item.getClueBean()));
            fragment.setFragmentResult(Activity.RESULT_OK, bundle);
            // Closes the picker, which hands the clue back to the page that opened it.
            OrderQuickClueFragment.finishPage(fragment);
        }
    }
}
