/*
 * Text watcher that disables the clues, conversion rate and customer price inputs of the sales
 * test tool after any change in the watched text. The before and during hooks only forward to
 * TextWatcherHelper.
 */
package app.mine.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.mine.SaleTestToolFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;

public class SaleTestToolWatcher implements TextChangeListener {
    public final SaleTestToolFragment fragment;

    public SaleTestToolWatcher(SaleTestToolFragment fragment) {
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
        // Each field is checked and disabled on its own, so one field already being off does not
        // stop the others. Nothing here turns any of them back on.
        if (SaleTestToolFragment.getCluesView(fragment).isEnabled()) {
            SaleTestToolFragment.getCluesView(fragment).setEnabled(false);
        }
        if (SaleTestToolFragment.getRateInput(fragment).isEnabled()) {
            SaleTestToolFragment.getRateInput(fragment).setEnabled(false);
        }
        if (SaleTestToolFragment.getPriceInput(fragment).isEnabled()) {
            SaleTestToolFragment.getPriceInput(fragment).setEnabled(false);
        }
    }
}
