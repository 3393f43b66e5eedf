/*
 * Handles a String result for the add-store form: a non-empty string is shown to the user in a
 * confirmation dialog, while a null or empty one lets the submission go ahead straight away.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorAddDiffStoreFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

public class AddDiffStoreNameObserver extends DefaultResultCallback<String> {
    public final InteriorAddDiffStoreFragment fragment;

    public AddDiffStoreNameObserver(InteriorAddDiffStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String reason) {
        if (!StringUtils.isEmpty(reason)) {
            InteriorAddDiffStoreFragment.showConfirmDialog(fragment, reason);
        } else {
            InteriorAddDiffStoreFragment.submitDiff(fragment);
        }
    }
}
