/*
 * Carries the add-salesman fragment it was built with, in a public final field, so the observer
 * can be subscribed to a call that returns a NormalResult.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffSalesmanFragment;

import app.network.DefaultResultCallback;

public class AddSalesmanResultObserver extends DefaultResultCallback<NormalResult> {
    public final InteriorAddDiffSalesmanFragment fragment;

    public AddSalesmanResultObserver(InteriorAddDiffSalesmanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {

    }
}
