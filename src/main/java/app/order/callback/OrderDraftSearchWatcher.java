/*
 * Mirrors the order draft input field into a display view after every edit; the before and during
 * change callbacks only call the interface defaults.
 */
package app.order.callback;

import android.text.Editable;

import app.contract.TextChangeListener;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

public class OrderDraftSearchWatcher implements TextChangeListener {
    public final OrderDraftCreateFragment orderDraftCreateFragment;

    public OrderDraftSearchWatcher(OrderDraftCreateFragment orderDraftCreateFragment) {

        this.orderDraftCreateFragment = orderDraftCreateFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextChangeListener.super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextChangeListener.super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the text from the fragment's input view rather than from the passed editable, so
        // the display copies that view whatever field this watcher is attached to.
        OrderDraftCreateFragment.getDisplayView(orderDraftCreateFragment).setText(OrderDraftCreateFragment.getInputView(orderDraftCreateFragment).getText().toString());
    }
}
