/*
 * Picks the splash screen's next step from the tools settings. An isRefresh of "1" checks
 * permissions and logs in, while any other value, including null, loads the login page. On error
 * it runs the default handling, then opens LoginActivity and finishes the splash activity.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;

import com.albelio.cloudmp.model.resp.ToolsEntity;
import com.albelio.cloudmp.ui.SplashActivity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ActivityUtils;

public class ToolsObserver extends DefaultResultCallback<ToolsEntity> {

    public final SplashActivity activity;

    public ToolsObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ToolsEntity toolsEntity) {
        if ("1".equals(toolsEntity.getIsRefresh())) {
            SplashActivity.checkPermissionAndLogin(activity);
        } else {
            SplashActivity.loadLoginPage(activity);
        }
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        // super.onError runs before navigation, so the inherited handling completes before the
        // splash screen is left.
        ActivityUtils.startActivity(new Intent(SplashActivity.getContext(activity), LoginActivity.class));
        activity.finish();
    }
}
