/*
 * Text watcher that disables the sales amount input after the first text change it sees and leaves
 * it disabled. Its before and during hooks only forward to TextWatcherHelper.
 */
package app.mine.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.mine.SaleTestToolFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;

public class SaleTestToolInputWatcher implements TextChangeListener {
    public final SaleTestToolFragment fragment;

    public SaleTestToolInputWatcher(SaleTestToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        TextWatcherHelper.notifyBeforeTextChanged(this, charSequence, i, i1, i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        TextWatcherHelper.notifyTextChanged(this, charSequence, i, i1, i2);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Once the input is off, later changes pass this check and skip the call.
        if (SaleTestToolFragment.getSalesInput(fragment).isEnabled()) {
            SaleTestToolFragment.getSalesInput(fragment).setEnabled(false);
        }
    }
}
