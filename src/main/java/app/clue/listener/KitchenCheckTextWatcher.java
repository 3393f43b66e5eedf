/*
 * Watches edits in the kitchen-check form and calls the fragment's onContactMatched whenever the
 * contact field holds an exact mobile number.
 */
package app.clue.listener;

import android.text.Editable;

import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

public class KitchenCheckTextWatcher implements TextChangeListener {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckTextWatcher(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The fragment's contact input is read rather than the Editable passed in. Every change
        // that still leaves a valid number calls onContactMatched again.
        if (!StringUtils.isEmpty(AddOrEditKitchenCheckFragment.getContactInput(fragment).getText().toString())
                && RegexUtils.isMobileExact(AddOrEditKitchenCheckFragment.getContactInput(fragment).getText().toString())) {
            AddOrEditKitchenCheckFragment.onContactMatched(fragment);
        }
    }
}
