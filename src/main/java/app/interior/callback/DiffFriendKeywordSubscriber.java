/*
 * Decides how the diff-friend form proceeds once a string result arrives: non-empty text is passed
 * to showConfirmDialog, and a null or empty result goes straight to callSubmitForm without a
 * prompt.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorAddDiffFriendFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

public class DiffFriendKeywordSubscriber extends DefaultResultCallback<String> {

    private final InteriorAddDiffFriendFragment fragment;

    public DiffFriendKeywordSubscriber(InteriorAddDiffFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String result) {
        if (!StringUtils.isEmpty(result)) {
            InteriorAddDiffFriendFragment.showConfirmDialog(fragment, result);
        } else {
            InteriorAddDiffFriendFragment.callSubmitForm(fragment);
        }
    }

}
