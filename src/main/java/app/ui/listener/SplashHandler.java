package app.ui.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.SplashActivity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import app.model.SpHelper;
import e.d.a.b.K;
import e.d.a.b.a_2;

public class SplashHandler extends Handler {

    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (K.a(SpHelper.getToken())) {
            a_2.b(new Intent(SplashActivity.getContextAlt(activity), LoginActivity.class));
        } else {
            a_2.b(new Intent(SplashActivity.getContext(activity), MainActivity.class));
            SplashActivity.loadUserInfo(activity);
        }
        activity.finish();
    }
}
