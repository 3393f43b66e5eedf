package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import e.d.a.b.ActivityUtils;
import e.d.a.b.ToastUtils;
import app.model.SpHelper;

import org.simple.eventbus.EventBus;

/**
 * Lets a web page end the native session.
 */
public class H5LogoutJs {

    @JavascriptInterface
    public void logout(String tips){
    // The event fires before the login screen opens and before the session is cleared, so
    // listeners run while the session still exists.
    EventBus.getDefault().post(new ClueEntity(), "tag_log_out");
    ActivityUtils.b(LoginActivity.class);
    ToastUtils.a(tips);
    SpHelper.clearSession();
    }
}
