/*
 * Callback for a feedback request that returns a NormalResult; it keeps a reference to the
 * add-feedback fragment, and its onNext takes no action on the result.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.FeedBackAddFragment;

import app.network.DefaultResultCallback;

public class FeedBackAddResultObserver extends DefaultResultCallback<NormalResult> {
    public final FeedBackAddFragment fragment;

    public FeedBackAddResultObserver(FeedBackAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
    }
}
