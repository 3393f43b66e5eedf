/*
 * Acts on a string result for InteriorAddDiffDesignFragment: a non-empty string is shown to the
 * user through showConfirmDialog, while a null or empty string calls clearConfirm instead of
 * opening a dialog.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorAddDiffDesignFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

public class DiffDesignKeywordSubscriber extends DefaultResultCallback<String> {

    private final InteriorAddDiffDesignFragment fragment;

    public DiffDesignKeywordSubscriber(InteriorAddDiffDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String result) {
        if (!StringUtils.isEmpty(result)) {
            InteriorAddDiffDesignFragment.showConfirmDialog(fragment, result);
        } else {
            InteriorAddDiffDesignFragment.clearConfirm(fragment);
        }
    }

}
