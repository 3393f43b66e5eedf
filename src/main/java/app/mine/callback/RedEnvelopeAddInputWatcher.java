/*
 * Reacts to edits of a red envelope input: in mode 1 the new text is passed on to update the
 * submit button, and in any other mode the total points are recomputed.
 */
package app.mine.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.mine.RedEnvelopeAddFragment;

import app.contract.TextChangeListener;

public class RedEnvelopeAddInputWatcher implements TextChangeListener {
    public final RedEnvelopeAddFragment fragment;

    public RedEnvelopeAddInputWatcher(RedEnvelopeAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (RedEnvelopeAddFragment.getMode(fragment) == 1) {
            RedEnvelopeAddFragment.invokeUpdateSubmitButton(fragment, s.toString());
        } else {
            RedEnvelopeAddFragment.invokeRefreshTotalPoints(fragment);
        }
    }
}
