/*
 * Passes the string returned by a request straight to the target-rate fragment's
 * loadTargetsByCode.
 */
package app.report.callback;

import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.network.DefaultResultCallback;

public class TargetTextSubscriber extends DefaultResultCallback<String> {
    public final StoreTargetCompleteRateFragment fragment;

    public TargetTextSubscriber(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String data) {
        StoreTargetCompleteRateFragment.loadTargetsByCode(fragment, data);
    }
}
