package app.order.watcher;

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
        // Acts once the edit point is past the second character. It clamps above 999999.99 and
        // keeps the cursor at the end.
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
