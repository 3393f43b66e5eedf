/*
 * Callback typed on NormalResult and holding an InteriorAddDiffFriendFragment; any error handling
 * is the behaviour inherited from DefaultResultCallback.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffFriendFragment;

import app.network.DefaultResultCallback;

public class DiffFriendResultSubscriber extends DefaultResultCallback<NormalResult> {

    private final InteriorAddDiffFriendFragment fragment;

    public DiffFriendResultSubscriber(InteriorAddDiffFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {

    }

}
