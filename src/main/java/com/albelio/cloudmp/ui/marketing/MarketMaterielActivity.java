/*
 * Loads a marketing-material web page into a WebView, shares that page's current URL and title to
 * WeChat or DingTalk, and collects useful/useless feedback on it. launch puts the URL in the
 * intent. initView builds and configures the WebView, and initData loads that URL into it, so
 * initData depends on initView having run first. The feedback buttons open RouterActivity for a
 * result, and onActivityResult turns that result into a review request through CloudApi. mHandler
 * holds delayed messages, which are dropped on back navigation and on destroy. The static
 * "Via"/getter methods at the end let helper classes such as the callback classes reach into this
 * activity.
 */
package com.albelio.cloudmp.ui.marketing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.MaterielNpsJs;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.widget.popup.FeedBottomPopupView;
import com.albelio.cloudmp.widget.popup.FeedUsefulPopupView;
import com.albelio.cloudmp.widget.popup.FeedUselessPopupView;
import com.albelio.cloudmp.widget.popup.ShareMaterielPopupView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.albelio.cloudmp.base.BaseActivity;
import app.marketing.callback.MaterielFeedCallback;
import app.marketing.callback.MaterielFeedClickListener;
import app.marketing.callback.MaterielMessageHandler;
import app.marketing.callback.MaterielWebChromeClient;
import app.marketing.callback.MaterielWebViewClient;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 营销物料类目webView页面
 */
public class MarketMaterielActivity extends BaseActivity implements ShareMaterielPopupView.OnShareClickedListener {
    public Toolbar toolbar;
    public WebView webView;
    /**
     * Both clients take this activity when they are built. They are created with the field
     * initializers, before initView attaches them to the WebView.
     */
    public WebViewClient webViewClient = new MaterielWebViewClient(this);
    public WebChromeClient webChromeClient = new MaterielWebChromeClient(this);
    /**
     * Both share APIs are created in initData and stay null until then, so the share actions need
     * initData to have run.
     */
    public IWXAPI wxApi;//微信
    public IDDShareApi ddShareApi;//钉钉

    /**
     * sendDelayedMessage posts messages here, and they arrive 5 seconds later. onBackClick and
     * onDestroy remove every pending message, so none fires after either of those.
     */
    public final Handler mHandler = new MaterielMessageHandler(this);


    /**
     * The URL goes in extra "param1", which initData reads and loads into the WebView.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, MarketMaterielActivity.class);
        intent.putExtra("param1", url);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, which pairs one registration with each
        // activity instance.
        EventBus.getDefault().register(this);
        toolbar = findViewById(R.id.me_toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ImmersionBar.setTitleBar(this, toolbar);
        LinearLayout container = findViewById(R.id.web_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built in code with the application context and added to the container,
        // not inflated. onDestroy detaches it from this same parent before destroying it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(layoutParams);
        container.addView(webView);
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //适配 5.0
            // Compatibility mode lets a secure page still load some insecure sub-resources on API
            // 21 and later, where such content is blocked by default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSupportZoom(true);          //支持缩放
        settings.setLoadWithOverviewMode(true); //缩放至屏幕大小
        settings.setUseWideViewPort(true);      //将图片调整到适合webview的大小
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setJavaScriptEnabled(true);  //支持js
        enableCacheAndStorage(settings); //缓存
        configurePopupSettings(settings);  //弹出框
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // Page scripts reach the MaterielNpsJs methods through a global JavaScript object named
        // materielFunc.
        webView.addJavascriptInterface(new MaterielNpsJs(), "materielFunc");  //注入JS接口
        // Clearing with true also removes disk-cached files, so the first load here does not reuse
        // earlier cached resources.
        webView.clearCache(true);  //清理缓存
    }

    /***
     * 设置html 缓存
     */
    public final void enableCacheAndStorage(WebSettings settings) {
        settings.setDomStorageEnabled(true);  //dom Storage 缓存   （localstorage）
        settings.setDatabaseEnabled(true);   // 数据库存储
        settings.setAppCacheEnabled(true);   //支持H5缓存、
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());  //H5路径
        settings.setAllowFileAccess(true);
    }

    /**
     * 设置多窗口及JS打开窗口
     */
    public final void configurePopupSettings(WebSettings settings) {
        // With multiple windows unsupported, no second WebView is requested. Scripts may still
        // call window.open without a user gesture because of the next setting.
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_materiel;
    }

    @Override
    public void onBackClick() {
        // Pending delayed messages are cleared first, so a queued message cannot act after the
        // user leaves the current page.
        mHandler.removeCallbacksAndMessages(null);  //移除延迟消息
        // Back moves through the WebView history first. The base back action runs only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView timers are process-wide: pauseTimers in onPause stops JavaScript timers,
        // layout and parsing for every WebView, and this call restarts them.
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setOnBackClickListener(view -> onBackClick());
        setRightText("分享");
        setRightClickListener(view -> showSharePopup());

        // 反馈按钮
        findViewById(R.id.btn_good).setOnClickListener(view -> {
            // Request code 1 passes param2 "1" and the id taken from the page's current URL to
            // MaterielActionFragment. The answer returns through onActivityResult.
            startActivityForResult(new Intent(this, RouterActivity.class)
                    .putExtra("param1", "MaterielActionFragment")
                    .putExtra("param2", "1")
                    .putExtra("param4", extractId(webView.getUrl())), 1);    //它的目的就是拿到url  id值
        });
        findViewById(R.id.btn_bad).setOnClickListener(view -> {
            // Request code 2 passes only param2 "2" and no id.
            startActivityForResult(new Intent(this, RouterActivity.class)
                    .putExtra("param1", "MaterielActionFragment")
                    .putExtra("param2", "2"), 2);
        });
        KeyboardUtils.fixAndroidBug5497(this);
        KeyboardUtils.fixSoftInputLeaks(this);
        // The bottom bar hides once the keyboard height reaches a third of the screen. On a 1920
        // px screen the limit is 640, so a 700 px keyboard hides it and a height of 0 shows it
        // again.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {  //软键盘弹出时隐藏底部按钮
            findViewById(R.id.ll_bottom).setVisibility(height < ScreenUtils.getScreenHeight() / 3 ? View.VISIBLE : View.GONE);
        });

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);  //微信

        ddShareApi = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", false);  //钉钉
        String url = getIntent().getStringExtra("param1");
        LogUtils.d(url);
        webView.loadUrl(url);  //加载页面
    }

    /**
     * 截取url中最后一个id=之后的值
     */
    public final String extractId(String url) {
        // The URL is split on every "id=" and the last piece is returned, including any parameters
        // after it. For example, "a?cid=3&id=42" splits into "a?c", "3&", "42" and returns "42".
        // No "id=" gives one part and returns "". Trailing empty pieces are dropped, so "x?id="
        // also gives one part and returns "", and "id=" alone gives zero parts.
        String[] parts = url.split("id=");
        if (parts.length == 0 || parts.length == 1) {
            return "";
        }
        return parts[parts.length - 1];  // 取最后一段
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is handled only when it is RESULT_OK and carries data. Other request codes fall
        // through the switch and are ignored.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 1:
                    // The result's "param1" becomes the bizId. Request code 1 maps to funcId 2053
                    // and request code 2 maps to 2054.
                    submitReview(2053, data.getStringExtra("param1"));
                    break;
                case 2:
                    submitReview(2054, data.getStringExtra("param1"));
                    break;
            }
        }
    }

    /**
     * 提交评论
     *
     * @param funcId 功能ID
     * @param bizId  业务ID
     */
    public final void submitReview(int funcId, String bizId) {
        // Once the activity is finishing, no request is started, so no callback is created that
        // holds a closing activity.
        if (isDestroyed() || isFinishing()) return;
        Map<String, Object> params = new HashMap<>(6);
        params.put("channelCode", "s0011");
        params.put("funcId", funcId);
        params.put("reviewer", SpHelper.getUserInfo().getId());
        params.put("versionNumber", AppUtils.getAppVersionName());
        params.put("type", "B");
        // Only funcId 2052 gets the "materialID:" prefix. The 2053 and 2054 sent from
        // onActivityResult both get "appealID:", so bizId "7" with 2053 becomes "appealID:7".
        params.put("bizIds", funcId == 2052 ? "materialID:" + bizId : "appealID:" + bizId);
        // The response goes to MaterielFeedCallback, which receives funcId to tell the two
        // feedback kinds apart. The observer is then handed to addSubscription in BaseActivity.
        ApiObserver observer = new ApiObserver<>(this, new MaterielFeedCallback(this, funcId));
        CloudApi.instance().fetchFeedPop(observer, params);
        addSubscription(observer);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
        // The teardown order matters. The view is first taken out of the hierarchy, then blanked
        // and stopped, and its clients are cleared so no callback reaches this activity. Only then
        // is it destroyed and the field nulled.
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }


    /**************************************钉钉微信分享**********************************************/

    /**
     * 返回分享用的缩略图（应用图标）：bitmap
     */
    public final Bitmap getThumbnail() {
        Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.ic_logo1);
        // Both share paths use this icon, scaled with filtering to 150×150 as the link thumbnail.
        return Bitmap.createScaledBitmap(bitmap, 150, 150, true);
    }


    /**
     * 构造唯一标识的传输数据
     */
    public final String buildTransactionId(final String type) {
        // The result is the type plus the current time in milliseconds, for example "webpage"
        // followed by the millis. A null type gives the millis alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also steps through WebView history first. Unlike onBackClick, this
        // path leaves pending handler messages in place.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分享 弹框
     */
    public final void showSharePopup() {
        ShareMaterielPopupView popupView = (ShareMaterielPopupView) new XPopup.Builder(this).asCustom(new ShareMaterielPopupView(this));
        // The popup reports the user's choice back through this activity's onWechatClicked and
        // onDingDingClicked.
        popupView.setListener(this);
        popupView.show();
    }

    /**
     * 发送信息到微信
     */
    public final void shareToWeChat() {
        WXWebpageObject webpage = new WXWebpageObject();
        // The URL and title are read when the user taps, so the share reflects whatever page the
        // WebView shows then. The title also serves as the description.
        webpage.webpageUrl = webView.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webView.getTitle();
        msg.description = webView.getTitle();
        Bitmap thumbBMP = getThumbnail();
        byte[] bytes = ImageUtils.bitmap2Bytes(thumbBMP);
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        // WXSceneSession sends the link to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 发送链接地址到钉钉
     */
    public final void shareToDingTalk() {
        DDWebpageMessage webPageMessage = new DDWebpageMessage();
        webPageMessage.mUrl = webView.getUrl();
        DDMediaMessage msg = new DDMediaMessage();
        msg.mMediaObject = webPageMessage;
        msg.mTitle = webView.getTitle();
        msg.mContent = webView.getTitle();
        Bitmap thumbBMP = getThumbnail();
        msg.setThumbImage(thumbBMP);

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = msg;
        req.mTransaction = buildTransactionId("webpage");
        ddShareApi.sendReq(req);
    }

    @Override
    public void onDingDingClicked() {
        String text;
        // Sharing goes ahead only when DingTalk is installed and supports the share API. Otherwise
        // a toast explains which check failed.
        if (!ddShareApi.isDDAppInstalled()) {
            text = "您的手机未安装钉钉";
        } else if (!ddShareApi.isDDSupportAPI()) {
            text = "当前钉钉版本太低，请更新";
        } else {
            shareToDingTalk();
            return;
        }
        ToastUtils.showShort(text);
    }

    @Override
    public void onWechatClicked() {
        shareToWeChat();
    }

    /*同步登录token到webView的localStorage*/
    public void syncLoginToken() {
        // The stored token is written into the page's localStorage under "User-Token". API 19 and
        // later use evaluateJavascript, older versions a "javascript:" URL. Afterwards SpHelper
        // records that the WebView holds the token.
        String token = SpHelper.getToken();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("window.localStorage.setItem('User-Token','" + token + "');", null);
        } else {
            webView.loadUrl("javascript:localStorage.setItem('User-Token','" + token + "');");
        }
        SpHelper.setWebViewToken(true);  //标记webView token已同步
    }

    /*******反馈按钮结果回调****/
    public final void showUsefulPopup(){
        new XPopup.Builder(this).asCustom(new FeedUsefulPopupView(this)).show();
    }

    public final void showUselessPopup(String param) {
        new XPopup.Builder(this).asCustom(new FeedUselessPopupView(this, param)).show();
    }

    public final void showFeedBottomPopup(int type, String param) {
        Boolean flag=false;
        // Outside taps and the back key do not dismiss this popup. The MaterielFeedClickListener
        // it receives gets this activity.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(flag)
                .dismissOnBackPressed(flag)
                .asCustom(new FeedBottomPopupView(this, param, type, new MaterielFeedClickListener(
                        this
                )))
                .show();
    }

    /**
     *延迟发送消息
     */
    public final void sendDelayedMessage(String param){
        // The string travels in msg.obj to MaterielMessageHandler after 5000 ms, unless back
        // navigation or onDestroy clears it first.
        Message msg = new Message();
        msg.obj = param;
        mHandler.sendMessageDelayed(msg, 5000);//延迟5s执行
    }

    /**
     * Each static method from here down forwards to one field or method of the given instance, so
     * helper classes can use them.
     */
    public static WebView getWebView(MarketMaterielActivity activity){
        return activity.webView;
    }

    public static void submitReviewVia(MarketMaterielActivity activity, int type, String param) {
        activity.submitReview( type,  param);
    }
    public static void showFeedBottomVia(MarketMaterielActivity activity, int type, String param){
        activity.showFeedBottomPopup(type, param);
    }
    public static Handler getHandler(MarketMaterielActivity activity){
            return activity.mHandler;
    }
    public static void sendDelayedMessageVia(MarketMaterielActivity activity, String param){
        activity.sendDelayedMessage(param);
    }
    public static Toolbar getToolbar(MarketMaterielActivity activity){
        return activity.toolbar;
    }
    public static void showUselessVia(MarketMaterielActivity activity, String param) {
        activity.showUselessPopup(param);
    }
    public static void triggerUsefulPopup(MarketMaterielActivity activity) {
         activity.showUsefulPopup();
    }
    public static String extractIdOf(MarketMaterielActivity activity, String url) {
        return activity.extractId(url);
    }


}
