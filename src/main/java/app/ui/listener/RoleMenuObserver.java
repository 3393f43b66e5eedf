/*
 * Passes the data payload of the returned NormalResult, not the wrapper, to
 * SplashActivity.handleRoleAndMenu for the held activity. Errors fall to the inherited default
 * handling.
 */
package app.ui.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.RoleAndMenuEntity;
import com.albelio.cloudmp.ui.SplashActivity;

import app.network.DefaultResultCallback;

public class RoleMenuObserver extends DefaultResultCallback<NormalResult<RoleAndMenuEntity>> {

    public final SplashActivity activity;

    public RoleMenuObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NormalResult<RoleAndMenuEntity> s) {
        SplashActivity.handleRoleAndMenu(activity, s.getData());
    }
}
