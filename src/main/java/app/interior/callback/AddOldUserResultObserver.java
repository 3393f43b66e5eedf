/*
 * Handles the reply to saving an old-user record: when the returned NormalResult reports success,
 * control goes back to the held fragment's save-success step, and any other reply does nothing
 * here.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffOldUserFragment;

import app.network.DefaultResultCallback;

/**
 * 探家 - 保存添加沟通记录
 */
public class AddOldUserResultObserver extends DefaultResultCallback<NormalResult> {
    public final InteriorAddDiffOldUserFragment fragment;

    public AddOldUserResultObserver(InteriorAddDiffOldUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if (result.isSuccess()) {
            InteriorAddDiffOldUserFragment.callSaveSuccess(fragment);
        }
    }
}
