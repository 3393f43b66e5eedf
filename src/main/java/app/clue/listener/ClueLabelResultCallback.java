/*
 * Handles ClueLabelFragment requests that return a NormalResult. Success does nothing here, so
 * only the handling inherited from DefaultResultCallback applies.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.clue.ClueLabelFragment;

import app.network.DefaultResultCallback;

public class ClueLabelResultCallback extends DefaultResultCallback<NormalResult> {
    public final ClueLabelFragment fragment;

    public ClueLabelResultCallback(ClueLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
    }

}
