/*
 * Copies a draft goods item's note field into that item's goods note after each edit.
 */
package app.order.watcher;

import android.text.Editable;
import android.widget.EditText;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderDraftGoodsAdapter;

import app.contract.TextChangeListener;

public class OrderDraftNoteWatcher implements TextChangeListener {
    public final OrderDraftGoodsAdapter adapter;
    public final OrderGoodsEntity item;
    public final EditText etRemark;

    public OrderDraftNoteWatcher(OrderDraftGoodsAdapter adapter, OrderGoodsEntity item, EditText etRemark) {
        this.adapter = adapter;
        this.item = item;
        this.etRemark = etRemark;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the text from etRemark rather than from s; an empty field stores "" and nothing is
        // trimmed.
        item.setGoodsNote(etRemark.getText().toString());
    }
}
