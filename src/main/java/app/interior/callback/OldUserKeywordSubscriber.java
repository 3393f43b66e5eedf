/*
 * Chooses the next step of the old-user form from a string result: non-empty text is shown via
 * callShowConfirmDialog, and a null or empty result calls callSubmit directly, so submission goes
 * ahead without a prompt.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorAddDiffOldUserFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

public class OldUserKeywordSubscriber extends DefaultResultCallback<String> {

    private final InteriorAddDiffOldUserFragment fragment;

    public OldUserKeywordSubscriber(InteriorAddDiffOldUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String result) {
        if (!StringUtils.isEmpty(result)) {
            InteriorAddDiffOldUserFragment.callShowConfirmDialog(fragment, result);
        } else {
            InteriorAddDiffOldUserFragment.callSubmit(fragment);
        }
    }

}
