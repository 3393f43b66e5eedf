/*
 * Copies a clue order row's quantity field into the row's goods entity as an int, storing only the
 * number and leaving the line total alone.
 */
package app.order.watcher;

import android.text.Editable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.ClueOrderCreateAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

public class ClueOrderQuantityWatcher implements TextChangeListener {
    public final ClueOrderCreateAdapter adapter;
    public final BaseViewHolder helper;
    public final EditText etQuantity;

    public ClueOrderQuantityWatcher(ClueOrderCreateAdapter adapter, BaseViewHolder helper, EditText etQuantity) {
        this.adapter = adapter;
        this.helper = helper;
        this.etQuantity = etQuantity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        OrderGoodsEntity item = Objects.requireNonNull(ClueOrderCreateAdapter.getItemOf(adapter, helper)).getAddGoodsEntity();
        if (!StringUtils.isEmpty(s)) {
            // Text that is not a plain integer makes parseInt throw NumberFormatException.
            int num = Integer.parseInt(s.toString());
            item.setGoodsNum(num);
        } else {
            // Nothing is stored for an empty field: the text is put back to "1", and the entity
            // keeps its old quantity until a non-empty value is parsed.
            etQuantity.setText("1");
        }
    }
}
