/*
 * Shows a web page from the "url" extra in a WebView, under a toolbar titled from the "title"
 * extra. When a "method_bean" JSON extra parses, it also shows a row of useful/useless buttons
 * that post the user's vote. onCreate reads the extras, sets up the toolbar and vote row,
 * configures the WebView, registers the JavaScript interface objects and loads the page, and
 * onDestroy tears the WebView down. While registered on EventBus, tagged events finish the page,
 * download a file after a storage permission check, or open a QR scanner whose text is handed back
 * to the page.
 */
package com.albelio.cloudmp.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CardWriteOffJs;
import com.albelio.cloudmp.bean.CloseNpsJs;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.CommunityCustomerDryBean;
import com.albelio.cloudmp.bean.DesignToolJs;
import com.albelio.cloudmp.bean.DownloadJs;
import com.albelio.cloudmp.bean.H5LogoutJs;
import app.model.Permissions;
import app.model.SpHelper;
import app.image.TextViewUtils;
import app.ui.listener.DryBeanObserver;
import app.ui.listener.FileDownloadObserver;
import app.ui.listener.HtmlChromeClient;
import app.ui.listener.HtmlWebViewClient;
import com.albelio.cloudmp.model.resp.ClueEntity;
import app.network.CloudApi;
import app.network.LoadingObserver;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Html5Activity extends SwipeBackActivity {

    public WebView webView;
    public LinearLayout contentLayout;
    public String url;
    public String title;
    /**
     * Raw JSON of the vote bean from the "method_bean" extra. submitUseful parses it again on
     * every click.
     */
    public String methodBean;
    /**
     * This and uselessTextView are assigned only when a vote bean parsed in onCreate, so they stay
     * null for plain pages.
     */
    public TextView usefulTextView;
    public TextView uselessTextView;
    public Toolbar toolbar;
    /**
     * Both clients are built at field initialisation with this activity, before onCreate runs, and
     * are attached to the WebView in onCreate.
     */
    public WebViewClient webViewClient = new HtmlWebViewClient(this);
    public WebChromeClient webChromeClient = new HtmlChromeClient(this);

    /**
     * Puts only "url" and "title" extras, so pages opened this way never show the vote row.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(context, Html5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Finishes the page when a "tag_log_out" event arrives. The payload is ignored. Events are
     * received only between register in onCreate and unregister in onDestroy.
     */
    @Subscriber(tag = "tag_log_out")
    private void logout(ClueEntity clueEntity) {
        Html5Activity.this.finish();
    }

    @Subscriber(tag = "tag_download_file")
    private void requestFilePermission(String fileUrl) {
        // With storage already granted, the download starts at once. Otherwise it runs from the
        // permission callback after the user grants it.
        if (PermissionUtils.isGranted("STORAGE")) {
            downloadFile(fileUrl);
        } else {
            Permissions.requestStorage(() -> downloadFile(fileUrl));
        }
    }

    @Subscriber(tag = "tag_to_scan")
    private void toScan(CommonEvent event) {
        // Request code 1 is the value onActivityResult checks to recognise the scanner's answer.
        ActivityUtils.startActivityForResult(this, CaptureActivity.class, 1);
    }

    @Override
    public void onBackPressedSupport() {
        // Steps back through the page's own history first, and leaves the activity only when there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * isUseful is 1 from the useful button and -1 from the useless one. A repeated vote is dropped
     * before any request. For example, a bean with isUseful "1" and a click on useful gives
     * "1".equals("1"), so it returns. A value of 0 always sends. The response goes to
     * DryBeanObserver behind a loading indicator.
     */
    public final void submitUseful(int isUseful) {
        // Only the buttons wired in onCreate call this, and they exist only when methodBean
        // already parsed to a non-null bean.
        CommunityCustomerDryBean bean = GsonUtils.fromJson(methodBean, CommunityCustomerDryBean.class);
        if (isUseful != 0 && String.valueOf(isUseful).equals(bean.getIsUseful())) {
            return;
        }
        Map<String, Object> params = new HashMap<>(5);
        params.put("workingMethodOperationLogId", bean.getWorkingMethodOperationLogId());
        params.put("workingMethodId", bean.getWorkingMethodId());
        params.put("workingMethodType", bean.getWorkingMethodType());
        params.put("salesmanId", SpHelper.getUserInfo().getId());
        params.put("isUseful", isUseful);
        LoadingObserver loadingObserver = new LoadingObserver<>(this, new DryBeanObserver(this, bean));
        CloudApi.instance().fetchCustomerDryDetail(loadingObserver, params);
    }

    /**
     * With multiple-window support off, a request for a new window loads in this same WebView.
     */
    public final void setupWindowOptions(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * isUseful "1" selects the useful icon, "-1" selects the useless icon, and any other value
     * leaves both unselected. Each label appends its count, so usefulNum 3 shows "有用3".
     */
    public final void updateUsefulButtons(CommunityCustomerDryBean bean) {
        TextViewUtils.setRightDrawable("1".equals(bean.getIsUseful()) ? usefulTextView : usefulTextView,
                "1".equals(bean.getIsUseful()) ? R.drawable.ic_useful_selected : R.drawable.ic_useful);
        usefulTextView.setText("有用" + bean.getUsefulNum());

        TextViewUtils.setRightDrawable("-1".equals(bean.getIsUseful()) ? uselessTextView : uselessTextView, "-1".equals(bean.getIsUseful()) ? R.drawable.ic_useless_selected : R.drawable.ic_useless);
        uselessTextView.setText("无用" + bean.getUselessNum());
    }

    /**
     * 下载文件
     */
    public final void downloadFile(String fileUrl) {
        // FileDownloadObserver receives the downloaded file while the loading indicator is shown.
        LoadingObserver loadingObserver = new LoadingObserver<>(this, new FileDownloadObserver(this));
        CloudApi.instance().downloadFile(loadingObserver, fileUrl);
    }

    public final void setupWebStorage(WebSettings webSettings) {
        // DOM storage must be on for the localStorage write in injectLocalToken to have somewhere
        // to go.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache lives in the application's own cache directory.
        String app_cache_path = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(app_cache_path);
        webSettings.setAllowFileAccess(true); // 支持文件本地读取
    }

    /**
     * Reads url and title, so onCreate calls it only after reading the extras. It returns quietly
     * when the layout has no toolbar.
     */
    public final void initToolbar() {
        if (toolbar == null) {
            return;
        }
        // Leaderboard pages get a coloured bar, which is why the back icon and title are switched
        // to white below.
        if (isLeaderboardPage()) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.statusBarColor));
        }

        View backView = toolbar.findViewById(R.id.tv_toolbar_back);
        if (backView instanceof ImageView) {
            backView.setVisibility(View.VISIBLE);
            // The toolbar back icon takes the same history-first path as the system back button.
            backView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                onBackPressedSupport();
            });
            if (isLeaderboardPage()) {
                ((ImageView) backView).setImageResource(R.drawable.icon_back_white);
            }
        }

        View titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        if (titleView instanceof TextView) {
            TextView titleSpecView = (TextView) titleView;
            titleSpecView.setText(title);
            if (isLeaderboardPage()) {
                titleSpecView.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }

        View explainView = toolbar.findViewById(R.id.tv_toolbar_right);
        // The "数据说明" button appears only when hasDataExplain is true. Tapping it calls the page's
        // explainShow().
        if (explainView instanceof TextView && hasDataExplain()) {
            explainView.setVisibility(View.VISIBLE);
            TextViewUtils.setTextWithColorAndIcon((TextView) explainView, "数据说明", R.drawable.text_ic_explain, R.color.white);
            explainView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // evaluateJavascript exists only from KitKat. Older versions run the same script
                // as a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("javascript:explainShow()", null);
                } else {
                    webView.loadUrl("javascript:explainShow()");
                    VdsAgent.loadUrl(webView, "javascript:explainShow()");
                }
            });
        }
    }

    public final boolean isLeaderboardPage() {
        // A null or empty url counts as no match rather than throwing.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        // A substring match, so any query after the type parameter still matches.
        return url.contains("https://admin.example/cloud_report/" + "#/leaderboard?type=");
    }

    public final boolean hasDataExplain() {
        // Same guard as isLeaderboardPage: a null or empty url gives false.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("https://admin.example/cloud_report/" + "#/leaderboard?type=");
    }

    /**
     * Calls the page's profileToken function with the stored token placed inside single quotes.
     * Outside code reaches it through injectProfileTokenStatic.
     */
    public final void injectProfileToken() {
        String token = SpHelper.getToken();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:profileToken('" + token + "')", null);
        } else {
            webView.loadUrl("javascript:profileToken('" + token + "');");
            VdsAgent.loadUrl(webView, "javascript:profileToken('" + token + "');");
        }
    }

    /**
     * Stores the token under the localStorage key "User-Token".
     */
    public void injectLocalToken() {
        String token = SpHelper.getToken();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("window.localStorage.setItem('User-Token','" + token + "');", null);
        } else {
            webView.loadUrl("javascript:localStorage.setItem('User-Token','" + token + "');");
            VdsAgent.loadUrl(webView, "javascript:localStorage.setItem('User-Token','" + token + "');");
        }
        // The flag is set right after the script is queued, without waiting for it to run.
        SpHelper.setWebViewToken(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //扫描二维码
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries decoded text. result_type 2 means decoding failed. Any other
            // value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // JSONObject.quote turns the text into a valid JavaScript string literal with
                    // quotes and escapes, so abc"d is passed as "abc\"d".
                    webView.evaluateJavascript("javascript:onScanResult(" + JSONObject.quote(result) + ")", null);
                } else {
                    webView.loadUrl("javascript:onScanResult(" + JSONObject.quote(result) + ")");
                    VdsAgent.loadUrl(webView, "javascript:onScanResult(" + JSONObject.quote(result) + ")");
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort("解析二维码失败");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so tagged events reach the page for the whole of its
        // life.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_html5);

        // Extras are read before initToolbar because the toolbar's colours, title and buttons
        // depend on url and title.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        methodBean = getIntent().getStringExtra("method_bean");
        LogUtils.d(url);

        toolbar = findViewById(R.id.toolbar);
        initToolbar();

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ImmersionBar.setTitleBar(this, toolbar);

        CommunityCustomerDryBean bean = null;
        // An absent or empty "method_bean" leaves bean null, which keeps the vote row hidden and
        // its views unassigned.
        if (!StringUtils.isEmpty(methodBean)) {
            bean = GsonUtils.fromJson(methodBean, CommunityCustomerDryBean.class);
        }
        if (bean != null) {
            findViewById(R.id.ll_useful).setVisibility(View.VISIBLE);

            usefulTextView = findViewById(R.id.tv_useful);
            uselessTextView = findViewById(R.id.tv_useless);

            updateUsefulButtons(bean);

            usefulTextView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                submitUseful(1);
            });

            uselessTextView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                submitUseful(-1);
            });

            // Changed only for pages with a vote bean, and before loadUrl, so the page sees the
            // extra parameter on its first load.
            if (!StringUtils.isEmpty(url) && url.contains("HD/HD2020006")) {
                url = url + "&isClose=1";
            }
        }

        contentLayout = findViewById(R.id.main_content_wrapper);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is created in code with the application context and added to the wrapper
        // layout to fill it.
        webView = new WebView(this.getApplicationContext());
        webView.setLayoutParams(contentParams);
        contentLayout.addView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8"); // 设置网页编码格式
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        setupWebStorage(webSettings);
        setupWindowOptions(webSettings);
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView, webChromeClient);
        webView.setWebViewClient(webViewClient);

        // Each object is exposed to page scripts under the given name, for example
        // window.closeFunc.
        webView.addJavascriptInterface(new CloseNpsJs(), "closeFunc");

        webView.addJavascriptInterface(new H5LogoutJs(), "logoutByH5Func");

        webView.addJavascriptInterface(new DesignToolJs(), "designToolFunc");

        webView.addJavascriptInterface(new CardWriteOffJs(), "cardWriteOffFunc");

        webView.addJavascriptInterface(new DownloadJs(), "downloadFunc");

        // Passing true also removes cached files on disk, so every opening fetches the page again.
        webView.clearCache(true);
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
        KeyboardUtils.fixAndroidBug5497(this);
        KeyboardUtils.fixSoftInputLeaks(Html5Activity.this);
    }

    @Override
    public void onDestroy() {
        // Unregistered first so no tagged event reaches a page that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            VdsAgent.loadUrl(webView, "about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            VdsAgent.setWebChromeClient(webView, null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history. Otherwise the key goes to the
        // normal handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
            webView.goBack();   //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers halts timers for every WebView in the process, so onResume must call
        // resumeTimers to restart them.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    /**
     * These static helpers let code that holds an activity reach its toolbar and WebView, inject
     * the profile token, or refresh the vote row.
     */
    public static Toolbar getToolbar(Html5Activity activity) {
        return activity.toolbar;
    }

    public static WebView getWebView(Html5Activity activity) {
        return activity.webView;
    }

    public static void injectProfileTokenStatic(Html5Activity activity) {
        activity.injectProfileToken();
    }

    public static void updateUsefulState(Html5Activity activity, CommunityCustomerDryBean bean) {
        activity.updateUsefulButtons(bean);
    }
}
