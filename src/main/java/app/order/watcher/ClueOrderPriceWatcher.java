/*
 * Validates a clue order row's price field as it changes and keeps the row's stored price and line
 * total in step. afterTextChanged caps the value at 999999.99, rounds it to two places and
 * multiplies it by the stored quantity. beforeTextChanged caps the old text and moves the cursor
 * to the end.
 */
package app.order.watcher;

import android.text.Editable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.ClueOrderCreateAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class ClueOrderPriceWatcher implements TextChangeListener {
    public final ClueOrderCreateAdapter adapter;
    public final EditText etPrice;
    public final BaseViewHolder helper;

    public ClueOrderPriceWatcher(ClueOrderCreateAdapter adapter, EditText etPrice, BaseViewHolder helper) {
        this.adapter = adapter;
        this.etPrice = etPrice;
        this.helper = helper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        OrderGoodsEntity item = Objects.requireNonNull(ClueOrderCreateAdapter.getItemOf(adapter, helper)).getAddGoodsEntity();
        String price = "";
        if (!StringUtils.isEmpty(s)) {
            // Unparsable text, such as a lone point, leaves p at 0, so the stored price becomes
            // "0.00" and the total becomes "0.00".
            double p = 0;
            try {
                p = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
            }
            // Above the cap, the field is rewritten and the capped price is stored. For example,
            // 1000000 typed with quantity 3 gives the total 2999999.97.
            if (p > 999999.99) {
                etPrice.setText(String.valueOf(999999.99));
                etPrice.setSelection(String.valueOf(999999.99).length());
                item.setGoodsPrice(String.valueOf(999999.99));
                // The capped total goes through BigDecimal arithmetic, like the path below.
                price = new BigDecimal("999999.99").multiply(new BigDecimal(item.getGoodsNum())).toPlainString();
            } else {
                // Rounded half-up to two places. For example, 5.005 typed gives a stored price of
                // 5.01.
                BigDecimal roundedPrice = BigDecimal.valueOf(p).setScale(2, RoundingMode.HALF_UP);
                item.setGoodsPrice(roundedPrice.toPlainString());
                price = roundedPrice.multiply(new BigDecimal(item.getGoodsNum())).toPlainString();
            }
        } else {
            // An empty field clears the stored price, and because price is still "", the total is
            // cleared as well.
            item.setGoodsPrice("");
        }
        item.setGoodsTotalPrice(price);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Acts only when the edit starts past the second character. The old text is parsed as a
        // double, capped in the field if over 999999.99, and the cursor moved to its end.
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
