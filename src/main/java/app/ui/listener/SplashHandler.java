/*
 * Handler that ends the splash screen when any message arrives. With no stored token it opens
 * LoginActivity. Otherwise it opens MainActivity and loads user info. In both cases it then
 * finishes the splash activity. The message's contents are never read, so every message routes the
 * same way.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.SplashActivity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ActivityUtils;

public class SplashHandler extends Handler {

    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (StringUtils.isEmpty(SpHelper.getToken())) {
            ActivityUtils.startActivity(new Intent(SplashActivity.getContext(activity), LoginActivity.class));
        } else {
            ActivityUtils.startActivity(new Intent(SplashActivity.getContext(activity), MainActivity.class));
            // User info is requested only on the token path, after MainActivity has been started.
            SplashActivity.loadUserInfo(activity);
        }
        activity.finish();
    }
}
