package app.order.watcher;

import android.text.Editable;
import android.widget.EditText;

import com.albelio.cloudmp.ui.order.adapter.OrderQuickCreateAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

/**
 * Clamps the quick-order price field only. No value is stored on any bean here.
 */
public class OrderQuickPriceWatcher implements TextChangeListener {
    public final OrderQuickCreateAdapter adapter;
    public final EditText etPrice;

    public OrderQuickPriceWatcher(OrderQuickCreateAdapter adapter, EditText etPrice) {
        this.adapter = adapter;
        this.etPrice = etPrice;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (StringUtils.isEmpty(s)) {
            return;
        }
        // Acts once the edit point is past the second character and keeps the cursor at the end.
        // The new text is clamped in afterTextChanged, so the old text here is within the limit.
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

    @Override
    public void afterTextChanged(Editable s) {
        // A price above 999999.99 is clamped once it is in the field; a lone point is no price yet.
        if (StringUtils.isEmpty(s) || ".".equals(s.toString())) {
            return;
        }
        if (Double.parseDouble(s.toString()) > 999999.99) {
            etPrice.setText(String.valueOf(999999.99));
            etPrice.setSelection(etPrice.getText().length());
        }
    }
}
