/*
 * Stores a draft goods item's quantity from its field and then asks the adapter to recompute that
 * item's total, so the quantity is always set before updateGoodsTotalFor runs.
 */
package app.order.watcher;

import android.text.Editable;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderDraftGoodsAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

public class OrderDraftNumWatcher implements TextChangeListener {
    public final OrderDraftGoodsAdapter adapter;
    public final OrderGoodsEntity item;

    public OrderDraftNumWatcher(OrderDraftGoodsAdapter adapter, OrderGoodsEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(s)) {
            // When StringUtils.isEmpty(s) holds, quantity 1 is stored but the field itself is left as is.
            item.setGoodsNum(1);
        } else {
            // Text that is not a plain integer throws here, before the total update runs.
            item.setGoodsNum(Integer.parseInt(s.toString()));
        }
        // This runs after both branches, so an emptied field is totalled with quantity 1.
        OrderDraftGoodsAdapter.updateGoodsTotalFor(adapter, item);
    }
}
