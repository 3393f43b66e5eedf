/*
 * Checks a String result for the three-master form before saving: any non-empty text is passed to
 * forwardConfirm so the user can confirm against it, and a null or empty result goes directly to
 * forwardSubmit.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorAddDiffThreeMasterFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

public class AddDiffThreeMasterNameObserver extends DefaultResultCallback<String> {
    public final InteriorAddDiffThreeMasterFragment fragment;

    public AddDiffThreeMasterNameObserver(InteriorAddDiffThreeMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String s) {
        if (!StringUtils.isEmpty(s)) {
            InteriorAddDiffThreeMasterFragment.forwardConfirm(fragment, s);
        } else {
            InteriorAddDiffThreeMasterFragment.forwardSubmit(fragment);
        }
    }
}
