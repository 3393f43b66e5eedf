/*
 * Receives the NormalResult of a three-master request on behalf of its fragment; onNext takes no
 * action, so it adds nothing beyond what DefaultResultCallback itself does.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffThreeMasterFragment;

import app.network.DefaultResultCallback;

public class AddDiffThreeMasterResultObserver extends DefaultResultCallback<NormalResult> {
    public final InteriorAddDiffThreeMasterFragment fragment;

    public AddDiffThreeMasterResultObserver(InteriorAddDiffThreeMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult commonEntity) {

    }
}
