/*
 * Receives the NormalResult of an add-store request for the store fragment; its onNext takes no
 * action, so it adds nothing to what DefaultResultCallback does.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffStoreFragment;

import app.network.DefaultResultCallback;

public class AddDiffStoreResultObserver extends DefaultResultCallback<NormalResult> {
    public final InteriorAddDiffStoreFragment fragment;

    public AddDiffStoreResultObserver(InteriorAddDiffStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult commonEntity) {

    }
}
