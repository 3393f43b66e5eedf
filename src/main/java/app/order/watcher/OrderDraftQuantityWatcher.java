/*
 * Keeps a draft goods item's stored quantity in step with its field, as an int, without a total
 * update or any change to the field's text.
 */
package app.order.watcher;

import android.text.Editable;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderDraftGoodsAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

public class OrderDraftQuantityWatcher implements TextChangeListener {
    public final OrderDraftGoodsAdapter adapter;
    public final OrderGoodsEntity item;

    public OrderDraftQuantityWatcher(OrderDraftGoodsAdapter adapter, OrderGoodsEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(s)) {
            // When StringUtils.isEmpty(s) holds, the stored quantity falls back to 1.
            item.setGoodsNum(1);
        } else {
            // Text that is not a plain integer makes parseInt throw NumberFormatException, and the
            // old quantity stays stored.
            item.setGoodsNum(Integer.parseInt(s.toString()));
        }
    }
}
