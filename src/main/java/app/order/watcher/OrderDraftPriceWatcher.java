package app.order.watcher;

import android.text.Editable;
import android.widget.EditText;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderDraftGoodsAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

public class OrderDraftPriceWatcher implements TextChangeListener {
    public final OrderDraftGoodsAdapter adapter;
    public final EditText etPrice;
    public final OrderGoodsEntity item;

    public OrderDraftPriceWatcher(OrderDraftGoodsAdapter adapter, EditText etPrice, OrderGoodsEntity item) {
        this.adapter = adapter;
        this.etPrice = etPrice;
        this.item = item;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A price above 999999.99 is clamped in the field; the change that makes stores it.
        if (!StringUtils.isEmpty(s) && !".".equals(s.toString()) && Double.parseDouble(s.toString()) > 999999.99) {
            etPrice.setText(String.valueOf(999999.99));
            etPrice.setSelection(etPrice.getText().length());
            return;
        }
        // Stores the raw text without rounding, then lets the adapter recompute this item's total.
        // A lone point, as left when the 0 of "0." is deleted, is no price yet.
        if (StringUtils.isEmpty(s) || ".".equals(s.toString())) {
            item.setGoodsPrice("");
        } else {
            item.setGoodsPrice(s.toString());
        }
        OrderDraftGoodsAdapter.updateGoodsTotalFor(adapter, item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Returns before parsing when StringUtils.isEmpty(s) holds.
        if (StringUtils.isEmpty(s)) {
            return;
        }
        // The old text is within the limit, as afterTextChanged clamps the new one. The cursor
        // moves to the end.
        if(start > 1) {
            String price = s.toString();
            double priceValue = Double.parseDouble(price);
            if (priceValue > 999999.99) {
                price = String.valueOf(999999.99);
                etPrice.setText(price);
            }
            etPrice.setSelection(price.length());
        }
    }
}
