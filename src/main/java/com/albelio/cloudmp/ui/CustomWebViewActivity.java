/*
 * Shows a web page in a WebView. initView fits the title bar under the status bar, sets the title
 * and screen orientation from the Intent extras "name" and "orientation" (portrait when absent),
 * binds the WebView and applies its settings. initData then loads the Intent's "url". The
 * lifecycle overrides keep the WebView in step with the activity by pausing and resuming it. On
 * destroy they detach and release it, then clear the field so the null checks in the other
 * callbacks skip it.
 */
package com.albelio.cloudmp.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.albelio.cloudmp.base.BaseActivity;

import com.albelio.cloudmp.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 自定义的Web容器Activity视图:
 * 加载Intent传入的网页地址,
 * 负责webview的配置和生命周期的控制
 */
public class CustomWebViewActivity extends BaseActivity {
    /**
     * 网页视图
     * */
    public WebView webView;
    /**
     * 初始化视图
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Pads the view with this id so the title bar sits below the status bar instead of under
        // it.
        ImmersionBar.setTitleBar(this, findViewById(R.id.base_title_bar));
        //设置标题头
        setTitleText(getIntent().getStringExtra("name"));
        //设置屏幕方向
        setRequestedOrientation(getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        //绑定webview
        webView = findViewById(R.id.web_view);
        //初始化配置
        initWebSettings();
    }
    /**
     * 返回布局文件id
     */
    @Override
    public int getLayoutId() {
        return 2131492906;
    }
    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //取出intent中传进来的url地址
        String url = getIntent().getStringExtra("url");
        //开始加载
        webView.loadUrl(url);
    }
    /**
     * 配置webview
     */
    public final void initWebSettings() {
        // Called from initView, which must precede initData because initData uses the webView
        // bound there; so the first page load already uses these settings.
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        // JavaScript is on, and scripts may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_DEFAULT follows the HTTP cache headers, using a cached response only while it is
        // still valid.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport together with overview mode lays pages out at their declared viewport
        // width and zooms out to fit the screen width, while the three zoom settings below stop
        // the user from zooming.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Gives page scripts localStorage and sessionStorage, which many web apps need to run.
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }
    /**
     * onDestroy周期的调用:
     * 对webview做资源的释放处理
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // The view was detached just above, as WebView.destroy requires of a view no longer in
            // a hierarchy; loading about:blank swaps out the page so its scripts and media stop
            // before stopLoading halts any pending load.
            webView.loadUrl("about:blank");
            webView.stopLoading();
            // Dropping both clients keeps their callbacks from reaching this activity after it is
            // destroyed.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            // With the field null, the guards in onPause and onResume skip any later call.
            webView = null;
        }
        // The base class is torn down only after the WebView has been released.
        super.onDestroy();
    }
    /**
     * onPause生命周期的调用:
     * 暂停webview
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers is global: it pauses JavaScript timers for every WebView in the process,
            // so it must be paired with resumeTimers in onResume or the other WebViews stay
            // paused.
            webView.pauseTimers();
        }
    }
    /**
     * onResume生命周期的调用:
     * 恢复webview
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }
}
