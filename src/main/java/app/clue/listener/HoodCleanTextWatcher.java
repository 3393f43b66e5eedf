package app.clue.listener;

import android.text.Editable;

import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.contract.TextChangeListener;
import e.d.a.b.E;
import e.d.a.b.K;

/**
 * Starts a customer lookup once the phone input is non-empty and passes the E.c check.
 */
public class HoodCleanTextWatcher implements TextChangeListener {
    public final AddOrEditHoodCleanFragment fragment;

    public HoodCleanTextWatcher(AddOrEditHoodCleanFragment fragment) {
        this.fragment = fragment;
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
    public void afterTextChanged(Editable s) {
        // Reads the phone field itself rather than the Editable passed in, so it checks the
        // current content of that input.
        if (!K.a(AddOrEditHoodCleanFragment.getCustomerPhoneInput(fragment).getText().toString())
                && E.c(AddOrEditHoodCleanFragment.getCustomerPhoneInput(fragment).getText().toString())) {
            AddOrEditHoodCleanFragment.queryCustomerByPhone(fragment);
        }
    }
}
