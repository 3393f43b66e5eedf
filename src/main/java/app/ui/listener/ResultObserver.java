/*
 * Splash-screen callback for a NormalResult whose success handler has an empty body, so only the
 * inherited error handling has any effect.
 */
package app.ui.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.SplashActivity;

import app.network.DefaultResultCallback;

public class ResultObserver extends DefaultResultCallback<NormalResult> {
    public final SplashActivity activity;

    public ResultObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NormalResult s) {

    }
}
