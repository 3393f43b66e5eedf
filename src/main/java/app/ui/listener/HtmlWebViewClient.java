/*
 * WebViewClient for Html5Activity. Every navigation is loaded in the same WebView and reported to
 * VdsAgent. Each finished page may inject the stored token and reload, and pages under one fixed
 * prefix also get a profile token.
 */
package app.ui.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albelio.cloudmp.ui.Html5Activity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.SpHelper;

public class HtmlWebViewClient extends WebViewClient {

    public final Html5Activity activity;

    public HtmlWebViewClient(Html5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String key = request.getUrl().toString();
        view.loadUrl(key);
        VdsAgent.loadUrl(view, key);
        // Returning true marks the request as handled by the app, so the explicit loadUrl above is
        // the load that happens.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs on each finished page while SpHelper.isWebViewToken() is false, injecting the token
        // before reloading.
        if (!SpHelper.isWebViewToken()) {
            activity.injectLocalToken();
            Html5Activity.getWebView(activity).reload();
        }
        // This test is separate from the one above, so a matching page gets the profile token
        // whether or not the reload branch ran.
        if (url.startsWith("https://portal.example/tiktokcoupon")) {
            Html5Activity.injectProfileTokenStatic(activity);
        }
    }
}
