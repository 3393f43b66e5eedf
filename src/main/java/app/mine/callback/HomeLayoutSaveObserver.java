/*
 * Handles the result of saving the home layout. When the result reports success, it sets the
 * home-change flag through SpHelper; a failed save leaves the flag as it was.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.HomeLayoutFragment;

import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class HomeLayoutSaveObserver extends DefaultResultCallback<NormalResult> {
    public final HomeLayoutFragment fragment;

    public HomeLayoutSaveObserver(HomeLayoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        if (normalResult.isSuccess()) {
            SpHelper.setHomeChange(true);
        }
    }
}
