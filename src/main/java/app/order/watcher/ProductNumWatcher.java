/*
 * Keeps a product row's quantity in step with its text field. On each edit it parses the text into
 * the adapter item at the holder's current layout position and shows the right-hand area only when
 * the quantity is positive. It then reports the item id, quantity and position to the adapter's
 * listener.
 */
package app.order.watcher;

import android.text.Editable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.adapter.ProductListAdapter;

import app.contract.TextChangeListener;

public class ProductNumWatcher implements TextChangeListener {
    public final ProductListAdapter adapter;
    public final BaseViewHolder holder;

    public ProductNumWatcher(ProductListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text counts as 0. Any other text must be a decimal int, because parseInt throws
        // otherwise; for example "12" sets 12.
        adapter.getItem(holder.getLayoutPosition()).setNum(com.blankj.utilcode.util.StringUtils.isEmpty(editable) ? 0 : Integer.parseInt(editable.toString()));
        // The item is looked up again by layout position, so the check reads the quantity just
        // written.
        holder.setVisible(R.id.ll_right, adapter.getItem(holder.getLayoutPosition()).getNum() > 0);
        ProductListAdapter.getListener(adapter).onNumChanged(adapter.getItem(holder.getLayoutPosition()).getId(),
                adapter.getItem(holder.getLayoutPosition()).getNum(), holder.getLayoutPosition());
    }
}
