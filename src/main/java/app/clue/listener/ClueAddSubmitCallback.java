/*
 * Callback for a clue-add submission that keeps the fragment it was made for. Its onNext body is
 * empty, so a delivered NormalResult changes nothing here.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;

public class ClueAddSubmitCallback extends DefaultResultCallback<NormalResult> {
    public final ClueAddFragment fragment;

    public ClueAddSubmitCallback(ClueAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
    }
}
