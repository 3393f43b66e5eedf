/*
 * Shows the clear button of the clue order entry search field while it holds text and hides it
 * when it is empty; the before and during change callbacks just defer to the interface defaults.
 */
package app.order.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

public class ClueOrderEntrySearchWatcher implements TextChangeListener {
    public final ClueOrderEntryFragment clueOrderEntryFragment;

    public ClueOrderEntrySearchWatcher(ClueOrderEntryFragment clueOrderEntryFragment) {

        this.clueOrderEntryFragment = clueOrderEntryFragment;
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
        if (StringUtils.isEmpty(editable.toString())) {
            // INVISIBLE rather than GONE keeps the button's space, so the field does not shift as
            // text comes and goes.
            ClueOrderEntryFragment.getClearView(clueOrderEntryFragment).setVisibility(View.INVISIBLE);
        } else {
            ClueOrderEntryFragment.getClearView(clueOrderEntryFragment).setVisibility(View.VISIBLE);
        }
    }
}
