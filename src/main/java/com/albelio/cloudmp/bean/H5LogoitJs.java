package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import app.common.core.helper.AccountHelper;
import e.b.a.b.Q;
import e.b.a.b.a_2;

import org.simple.eventbus.EventBus;

public class H5LogoitJs {


    @JavascriptInterface
    public void logout(String s) {
        EventBus.getDefault().post(new ClueEntity(), "tag_log_out");
        a_2.b(LoginActivity.class);
        Q.a(s);
        AccountHelper.clearAccount();
    }
}
