/*
 * Caps the value of a price EditText at 9999.99. When the text parses to a larger number, it is
 * replaced with "9999.99" and the cursor moves to the end.
 */
package app.clue.listener;

import android.text.Editable;
import android.widget.EditText;

import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.contract.TextChangeListener;

public class PriceLimitTextWatcher implements TextChangeListener {
    public final AddOrEditKitchenCheckFragment fragment;
    public final EditText priceInput;

    public PriceLimitTextWatcher(AddOrEditKitchenCheckFragment fragment, EditText priceInput) {
        this.fragment = fragment;
        this.priceInput = priceInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextChangeListener.super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs whenever the text is not empty or a lone decimal point.
        if (s.length() > 0 && !".".contentEquals(s)) {
            // For example, typing "12345" parses to 12345.0, which is above the cap, so the field
            // becomes "9999.99". The setText call fires this watcher again, but 9999.99 is not
            // above the cap, so it stops there.
            if (Double.parseDouble(s.toString()) > 9999.99) {
                priceInput.setText(String.valueOf(9999.99));
            }
            // The cursor is moved to the end after every check, not only after a cap.
            priceInput.setSelection(priceInput.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextChangeListener.super.afterTextChanged(s);
    }
}
