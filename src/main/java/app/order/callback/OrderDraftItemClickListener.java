/*
 * Opens the draft editing page for the tapped draft, passing its id. The page is started for a
 * result, so the draft list fragment gets an answer when it closes.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;
import com.albelio.cloudmp.ui.order.OrderDraftFragment;

public class OrderDraftItemClickListener extends OnItemClickListener {
    public final OrderDraftFragment fragment;

    public OrderDraftItemClickListener(OrderDraftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Request code 2 marks this launch when the result comes back to the draft fragment.
        fragment.startForResult(OrderDraftCreateFragment.newInstance(OrderDraftFragment.getDraftAdapter(fragment).getItem(position).getId()), 2);
    }
}
