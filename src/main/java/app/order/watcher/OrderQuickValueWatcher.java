/*
 * Copies the text of a quick order entry's value field into its bean's valueName after every edit.
 */
package app.order.watcher;

import android.text.Editable;

import com.albelio.cloudmp.bean.OrderQuickBean;
import com.albelio.cloudmp.ui.order.adapter.OrderQuickCreateAdapter;

import app.contract.TextChangeListener;

public class OrderQuickValueWatcher implements TextChangeListener {
    public final OrderQuickCreateAdapter adapter;
    public final OrderQuickBean bean;

    public OrderQuickValueWatcher(OrderQuickCreateAdapter adapter, OrderQuickBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the text as typed, including "" for an empty field, in valueName, the same
        // property the name watcher sets.
        bean.setValueName(s.toString());
    }
}
