/*
 * Lets page JavaScript log the user out. It posts a new ClueEntity under tag_log_out, opens
 * LoginActivity, shows the given tips as a toast, and then clears the stored session.
 */
package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.SpHelper;

import org.simple.eventbus.EventBus;

public class H5LogoutJs {

    @JavascriptInterface
    public void logout(String tips){
    EventBus.getDefault().post(new ClueEntity(), "tag_log_out");
    ActivityUtils.startActivity(LoginActivity.class);
    ToastUtils.showShort(tips);
    SpHelper.clearSession();
    }
}
