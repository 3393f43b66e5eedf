/*
 * Exposes a logout call to JavaScript in a WebView: it posts a "tag_log_out" event with an empty
 * ClueEntity on EventBus, opens the login screen, shows the page's message as a toast, then clears
 * the stored session.
 */
package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import app.model.SpHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;

import org.simple.eventbus.EventBus;

public class H5LogoitJs {


    @JavascriptInterface
    public void logout(String s) {
        EventBus.getDefault().post(new ClueEntity(), "tag_log_out");
        ActivityUtils.startActivity(LoginActivity.class);
        ToastUtils.showShort(s);
        SpHelper.clearSession();
    }
}
