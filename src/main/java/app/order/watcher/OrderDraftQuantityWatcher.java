package app.order.watcher;

import android.text.Editable;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderDraftGoodsAdapter;

import app.contract.TextChangeListener;
import e.d.a.b.K;

/**
 * Stores the quantity only. The total is not recomputed here.
 */
public class OrderDraftQuantityWatcher implements TextChangeListener {
    public final OrderDraftGoodsAdapter adapter;
    public final OrderGoodsEntity item;

    public OrderDraftQuantityWatcher(OrderDraftGoodsAdapter adapter, OrderGoodsEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (K.a(s)) {
            // When K.a(s) holds, the stored quantity falls back to 1.
            item.setGoodsNum(1);
        } else {
            item.setGoodsNum(Integer.parseInt(s.toString()));
        }
    }
}
