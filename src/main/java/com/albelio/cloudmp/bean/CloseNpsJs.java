package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import com.albelio.cloudmp.ui.Html5Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 关闭Html5页面的js
 */
public class CloseNpsJs {

    /**
     * Called from page JavaScript, and runs on the WebView's JavaScript thread, not the UI thread.
     */
    @JavascriptInterface
    public void closeNps() {
        // Hands Html5Activity.class to ActivityUtils.finishActivity, which closes that page.
        ActivityUtils.finishActivity(Html5Activity.class);
    }
}
