package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import com.albelio.cloudmp.ui.Html5Activity;

import e.d.a.b.a_2;

/**
 * 关闭Html5页面的js
 */
public class CloseNpsJs {

    /**
     * Called from page JavaScript, and runs on the WebView's JavaScript thread, not the UI thread.
     */
    @JavascriptInterface
    public void closeNps() {
        // Hands Html5Activity.class to a_2.a, which the comment above ties to closing that page.
        a_2.a(Html5Activity.class);
    }
}
