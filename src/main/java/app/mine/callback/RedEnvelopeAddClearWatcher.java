/*
 * Recomputes the total points after each text change, but only while the add fragment is in mode
 * 2; in any other mode, edits here have no effect.
 */
package app.mine.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.mine.RedEnvelopeAddFragment;

import app.contract.TextChangeListener;

public class RedEnvelopeAddClearWatcher implements TextChangeListener {
    public final RedEnvelopeAddFragment fragment;

    public RedEnvelopeAddClearWatcher(RedEnvelopeAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (RedEnvelopeAddFragment.getMode(fragment) == 2) {
            RedEnvelopeAddFragment.invokeRefreshTotalPoints(fragment);
        }
    }
}
