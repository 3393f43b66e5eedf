/*
 * Puts the string returned by a request straight into the text view returned by
 * RedEnvelopeListFragment.getTotalTextView, with no formatting or null check.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.RedEnvelopeListFragment;

import app.network.DefaultResultCallback;

public class RedEnvelopeTitleObserver extends DefaultResultCallback<String> {
    private final RedEnvelopeListFragment redEnvelopeFragment;

    public RedEnvelopeTitleObserver(RedEnvelopeListFragment redEnvelopeFragment) {
        this.redEnvelopeFragment = redEnvelopeFragment;
    }

    @Override
    public void onNext(String result) {
        RedEnvelopeListFragment.getTotalTextView(redEnvelopeFragment).setText(result);
    }
}
