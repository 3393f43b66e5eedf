/*
 * Text watcher for the sales test tool that, after each change, disables the sales amount input
 * and caps the conversion rate field. The before and during hooks only forward to
 * TextWatcherHelper.
 */
package app.mine.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.mine.SaleTestToolFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;

public class SaleTestToolAmountWatcher implements TextChangeListener {
    public final SaleTestToolFragment fragment;

    public SaleTestToolAmountWatcher(SaleTestToolFragment fragment) {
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
        // Disabling is one-way; nothing in this watcher turns the input back on.
        if (SaleTestToolFragment.getSalesInput(fragment).isEnabled()) {
            SaleTestToolFragment.getSalesInput(fragment).setEnabled(false);
        }

        // A rate text longer than two characters that is not "100" is replaced with "100". So
        // "150" or "1000" become "100", while "99" and "100" stay. If this watcher is attached to
        // the rate field, setText fires it again, and the "100" check ends that second pass.
        if (SaleTestToolFragment.getRateInput(fragment).length() > 2 && !"100".equals(SaleTestToolFragment.getRateInput(fragment).getText().toString())) {
            SaleTestToolFragment.getRateInput(fragment).setText("100");
        }
    }
}
