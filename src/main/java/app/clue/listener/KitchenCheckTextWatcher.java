package app.clue.listener;

import android.text.Editable;

import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.contract.TextChangeListener;
import e.d.a.b.RegexUtils;
import e.d.a.b.StringUtils;

/**
 * Fires the contact-matched step only once the contact field is non-empty and passes the regex
 * check.
 */
public class KitchenCheckTextWatcher implements TextChangeListener {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckTextWatcher(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the contact input, not from the edited text passed in, so the
        // check follows that field whatever triggered it.
        if (!StringUtils.a((CharSequence) AddOrEditKitchenCheckFragment.getContactInput(fragment).getText().toString())
                && RegexUtils.c(AddOrEditKitchenCheckFragment.getContactInput(fragment).getText().toString())) {
            AddOrEditKitchenCheckFragment.onContactMatched(fragment);
        }
    }
}
