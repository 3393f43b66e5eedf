/*
 * Text watcher for AddOrEditHoodCleanFragment's phone input. The before-change and on-change hooks
 * only defer to TextChangeListener's defaults, so all of the logic is in afterTextChanged.
 */
package app.clue.listener;

import android.text.Editable;

import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Starts a customer lookup once the phone input is non-empty and passes the RegexUtils.isMobileExact check.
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
        // Reads the fragment's phone input view rather than the Editable passed in. Every edit
        // that leaves a matching number starts a new lookup, so editing back to the same number
        // queries again.
        if (!StringUtils.isEmpty(AddOrEditHoodCleanFragment.getCustomerPhoneInput(fragment).getText().toString())
                && RegexUtils.isMobileExact(AddOrEditHoodCleanFragment.getCustomerPhoneInput(fragment).getText().toString())) {
            AddOrEditHoodCleanFragment.queryCustomerByPhone(fragment);
        }
    }
}
