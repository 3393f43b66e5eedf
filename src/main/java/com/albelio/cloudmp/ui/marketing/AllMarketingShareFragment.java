/*
 * Prepares a shareable poster. The name and password inputs are prefilled from stored user info,
 * and a first page of templates is requested through ShareCodeListCallback. The action button runs
 * showPublishPopup, which checks the inputs and the poster image, copies them into shareBean and
 * opens the publish popup. onShareClicked opens a second popup, and its share and download choices
 * are forwarded back to publishPopup. A WebView handed in through setWebView follows the
 * fragment's pause, resume and destroy.
 */
package com.albelio.cloudmp.ui.marketing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.ShareBean;
import com.albelio.cloudmp.widget.popup.PublishBottomPopupView;
import com.albelio.cloudmp.widget.popup.ShareBottomPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.marketing.callback.ShareCodeListCallback;
import app.marketing.callback.ShareCodeDetailCallback;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;
import me.yokeyword.fragmentation.SupportActivity;

public class AllMarketingShareFragment extends BaseFragment implements ShareBottomPopupView.OnShareClickedListener,
        PublishBottomPopupView.OnPublishClickedListener {

    /**
     * Its drawable's intrinsic size becomes shareBean's maximum width and height. Publishing stops
     * while it has no drawable.
     */
    public ImageView posterImage;

    public ImageView qrImage;

    public LinearLayout contentLayout;

    /**
     * Assigned only after showPublishPopup passes all checks. The share-target callbacks do
     * nothing while it is null.
     */
    public PublishBottomPopupView publishPopup;

    public ShareBottomPopupView sharePopup;

    public EditText shopPasswordInput;

    public EditText shopNameInput;

    /**
     * No code in this class creates it. It is supplied through setWebView and released in
     * onDestroyView.
     */
    public WebView webView;

    public static AllMarketingShareFragment newInstance() {
        AllMarketingShareFragment fragment = new AllMarketingShareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_marketing_share;
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {}

    @Override
    public void initBar(View contentView, @Nullable Bundle savedInstanceState) {
        posterImage = contentView.findViewById(R.id.iv_poster);
        qrImage = contentView.findViewById(R.id.iv_qr);
        shopNameInput = contentView.findViewById(R.id.et_shop_name);
        shopPasswordInput = contentView.findViewById(R.id.et_shop_password);
        contentLayout = contentView.findViewById(R.id.ll_content);
        // The action button is the only place in this class that calls showPublishPopup.
        contentView.findViewById(R.id.tv_action).setOnClickListener(v -> showPublishPopup());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // shareBean must exist before onLazyInitView writes the avatar and password into it.
        shareBean = new ShareBean();
    }

    public ShareBean shareBean;

    /**
     * Asks for page 1 with at most 10 entries and fixed channel, radio, type and status codes. The
     * response goes to ShareCodeListCallback, which gets this fragment, and the observer is
     * registered with addDisposable.
     */
    public final void loadTemplates() {
        String page = "1";
        String size = "10";
        Map<String, String> params = new HashMap<>(4);
        params.put("page", page);
        params.put("size", size);
        params.put("channelCode", "s0011");
        params.put("radioCode", "s0011c0004");
        params.put("type", "2");
        params.put("status", "1");
        ApiObserver call = new ApiObserver(_mActivity, new ShareCodeListCallback(this));
        CloudApi.instance().fetchShopCodes(call, params);
        addDisposable(call);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadShopCodeDetail(int id) {
        ApiObserver call = new ApiObserver<>(_mActivity, new ShareCodeDetailCallback(this));
        CloudApi.instance().fetchShopCodeDetail(call, String.valueOf(id));
        addDisposable(call);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The password input starts with the stored phone, whereas shareBean.setPassword receives
        // the stored code. showPublishPopup later puts the input's text into text2, not into
        // password.
        shopNameInput.setText(SpHelper.getUserInfo().getName());
        shopPasswordInput.setText(SpHelper.getUserInfo().getPhone());
        shareBean.setAvatarUrl(SpHelper.getUserInfo().getPortrait());
        shareBean.setPassword(SpHelper.getUserInfo().getCode());
        loadTemplates();
    }

    public final void showSharePopup() {
        // A new share popup is built on every call and replaces the previous reference. Touches
        // outside it do not dismiss it.
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.dismissOnTouchOutside(false);
        sharePopup = (ShareBottomPopupView) builder.asCustom(new ShareBottomPopupView(_mActivity));
        sharePopup.setListener(this);
        if (!sharePopup.isShow()) {
            sharePopup.show();
        }
    }

    public final void showPublishPopup() {
        // Checks run in the order name, password, then poster image. Each failure shows a short
        // toast and returns.
        String password = shopPasswordInput.getText().toString();
        String name = shopNameInput.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u5c0f\u5e97\u540d\u79f0");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u5c0f\u5e97\u540c\u884c\u5bc6\u7801");
            return;
        }
        // The texts and type are stored before the poster check, so shareBean keeps them even when
        // publishing stops for a missing image.
        shareBean.setText1(name);
        shareBean.setText2(password);
        shareBean.setType(1);
        if (posterImage == null || posterImage.getDrawable() == null) {
            ToastUtils.showShort("\u5206\u4eab\u7684\u6d3b\u52a8\u56fe\u7247\u4e3a\u7a7a");
            return;
        }
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without a natural size.
        // A 750 by 1334 bitmap gives maxWidth 750 and maxHeight 1334.
        shareBean.setMaxWidth(posterImage.getDrawable().getIntrinsicWidth());
        shareBean.setMaxHeight(posterImage.getDrawable().getIntrinsicHeight());
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.dismissOnTouchOutside(true);
        // Unlike the share popup, this one closes on an outside touch. A new instance is built on
        // each call.
        publishPopup = (PublishBottomPopupView) builder.asCustom(new PublishBottomPopupView(_mActivity, shareBean));
        publishPopup.setListener(this);
        if (!publishPopup.isShow()) {
            publishPopup.show();
        }
    }

    @Override
    public void onDestroyView() {
        // The teardown runs in this order: clear the history, detach the view from its parent
        // before destroy, load a blank page and stop loading, clear both clients, then destroy and
        // null the field. The cast assumes the WebView still has a parent, so a detached one would
        // throw here.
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
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses timers for every WebView in the process, not only this one. onResume
        // undoes it with resumeTimers.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onWechatClicked() {
        // This callback and the two after it forward to publishPopup and are no-ops until
        // showPublishPopup has succeeded once.
        if (publishPopup != null) {
            publishPopup.shareToWechat();
        }
    }

    @Override
    public void onWechatFriendsClicked() {
        if (publishPopup != null) {
            publishPopup.shareToWechatFriends();
        }
    }

    @Override
    public void onDownloadClicked() {
        if (publishPopup != null) {
            // Download is handed to publishPopup's permission request instead of being handled
            // here.
            publishPopup.requestPermission();
        }
    }

    @Override
    public void onShareClicked() {
        // Opens a fresh share popup each time.
        showSharePopup();
    }

    public static ShareBean getShareBean(AllMarketingShareFragment fragment) {
        return fragment.shareBean;
    }

    /**
     * Lets a callback that holds only the fragment trigger loadShopCodeDetail.
     */
    public static void requestShareDetail(AllMarketingShareFragment fragment, int id) {
        fragment.loadShopCodeDetail(id);
    }

    /**
     * Both context getters return the same hosting activity.
     */
    public static SupportActivity getImageContext(AllMarketingShareFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getWebContext(AllMarketingShareFragment fragment) {
        return fragment._mActivity;
    }

    public static ImageView getPosterImage(AllMarketingShareFragment fragment) {
        return fragment.posterImage;
    }

    public static ImageView getQrImage(AllMarketingShareFragment fragment) {
        return fragment.qrImage;
    }

    public static LinearLayout getContentLayout(AllMarketingShareFragment fragment) {
        return fragment.contentLayout;
    }

    public static WebView getWebView(AllMarketingShareFragment fragment) {
        return fragment.webView;
    }

    /**
     * The only way in this class that the fragment gets a WebView. Whatever is set here is paused,
     * resumed and destroyed with the fragment.
     */
    public static void setWebView(AllMarketingShareFragment fragment, WebView webView) {
        fragment.webView = webView;
    }
}
