/*
 * Writes the text of a product info row's field back into the adapter's matching item. Decimal
 * number fields are checked: empty or unparsable text stores "", and a value above
 * 9999999999999999.99 is replaced in the field instead of stored. Other fields store their text as
 * typed.
 */
package app.order.watcher;

import android.text.Editable;
import android.text.InputType;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.ProductInfoBean;
import com.albelio.cloudmp.ui.order.adapter.ProductInfoAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;

public class ProductInfoWatcher implements TextChangeListener {
    public final ProductInfoAdapter adapter;
    public final ProductInfoBean bean;
    public final EditText etValue;
    public final BaseViewHolder helper;

    public ProductInfoWatcher(ProductInfoAdapter adapter, ProductInfoBean bean, EditText etValue, BaseViewHolder helper) {
        this.adapter = adapter;
        this.bean = bean;
        this.etValue = etValue;
        this.helper = helper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s != null) {
            String content;
            ProductInfoBean info;
            // Matches only an input type that is exactly number plus decimal flag; any other
            // combination, a signed number field for one, takes the plain text branch.
            if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) == bean.getInputType()) {
                content = s.toString();
                if (StringUtils.isEmpty(content)) {
                    // Items are found at holder position minus one, so holder position 3 updates
                    // item 2.
                    adapter.getItem(helper.getAdapterPosition() - 1).setContent("");
                    return;
                } else {
                    // Text that does not parse as a decimal, such as a lone point, stores no value
                    // yet, as an empty field does.
                    BigDecimal b;
                    try {
                        b = new BigDecimal(content);
                    } catch (NumberFormatException e) {
                        adapter.getItem(helper.getAdapterPosition() - 1).setContent("");
                        return;
                    }
                    // Over the cap, only the field text is replaced and nothing is stored in this
                    // pass, so the item keeps its previous content.
                    if (b.compareTo(new BigDecimal("9999999999999999.99")) > 0) {
                        etValue.setText(new BigDecimal("9999999999999999.99").toPlainString());
                        return;
                    }
                    info = adapter.getItem(helper.getAdapterPosition() - 1);
                }
            } else {
                info = adapter.getItem(helper.getAdapterPosition() - 1);
                content = s.toString();
            }
            info.setContent(content);
        }
    }
}
