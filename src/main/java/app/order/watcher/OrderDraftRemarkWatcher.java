/*
 * Copies a draft goods item's remark field into the item's goods note after each edit.
 */
package app.order.watcher;

import android.text.Editable;
import android.widget.EditText;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderDraftGoodsAdapter;

import app.contract.TextChangeListener;

public class OrderDraftRemarkWatcher implements TextChangeListener {
    public final OrderDraftGoodsAdapter adapter;
    public final OrderGoodsEntity item;
    public final EditText etRemark;

    public OrderDraftRemarkWatcher(OrderDraftGoodsAdapter adapter, OrderGoodsEntity item, EditText etRemark) {
        this.adapter = adapter;
        this.item = item;
        this.etRemark = etRemark;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads etRemark rather than s and writes goodsNote, the same field the note watcher sets;
        // an empty field stores "".
        item.setGoodsNote(etRemark.getText().toString());
    }
}
