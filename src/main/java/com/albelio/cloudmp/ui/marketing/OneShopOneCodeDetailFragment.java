/*
 * Shows the detail of a "one shop, one code" activity and turns the store's name, phone and
 * optional address into a poster to share. Only activity status "0" makes the fields editable,
 * pre-fills them from stored user info and wires the action button to submitShare. Any other
 * status disables the fields and shows a not-started or ended label. The detail is fetched on lazy
 * init and handled by OneShopOneCodeDetailSubscriber, which can use the static accessors to reach
 * the views, the WebView and the share data. The popup listener methods forward WeChat, friends
 * and download actions to the publish popup that submitShare created.
 */
package com.albelio.cloudmp.ui.marketing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ShareBean;
import com.albelio.cloudmp.widget.popup.PublishBottomPopupView;
import com.albelio.cloudmp.widget.popup.ShareBottomPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.marketing.callback.OneShopOneCodeDetailSubscriber;
import app.image.TextViewUtils;

import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 一店一码活动详情
 */
@SuppressWarnings("unchecked")
public class OneShopOneCodeDetailFragment extends BaseBarFragment implements PublishBottomPopupView.OnPublishClickedListener, ShareBottomPopupView.OnShareClickedListener {
  
  public ImageView shareImageView;
  public ImageView codeImageView;
  public EditText storeNameEdit;
  public EditText phoneEdit;
  public EditText addressEdit;
  public CheckBox addressCheck;
  public Button actionButton;
  public WebView webView;
  public LinearLayout rootLayout;
  
  /**
   * Null until submitShare passes every check, so each popup handler tests it first.
   */
  public PublishBottomPopupView publishPopup;
  public ShareBottomPopupView sharePopup;
  
  /**
   * Read from param1 and sent to fetchShopCodeDetail.
   */
  public String activityId;
  /**
   * Read from param2. "0" means editable, "1" means not yet started, and "2" or empty means ended.
   */
  public String activityStatus;
  /**
   * Created in initContent, pre-filled when editable, then overwritten by submitShare before being
   * handed to the publish popup.
   */
  public ShareBean shareBean;
  
  public static OneShopOneCodeDetailFragment newInstance(String id, String status) {
    OneShopOneCodeDetailFragment fragment = new OneShopOneCodeDetailFragment();
    Bundle args = new Bundle();
    args.putString("param1", id);
    args.putString("param2", status);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  public void initArguments(@NonNull Bundle arguments) {
    activityId = arguments.getString("param1");
    activityStatus = arguments.getString("param2");
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.fragment_one_shop_one_code_detail;
  }
  
  @Override
  public void initContent(@Nullable Bundle saveInstanceState, View mContentView) {
    shareImageView = mContentView.findViewById(R.id.iv_share);
    codeImageView = mContentView.findViewById(R.id.iv_code);
    storeNameEdit = mContentView.findViewById(R.id.edit_store_name);
    phoneEdit = mContentView.findViewById(R.id.edit_phone);
    addressEdit = mContentView.findViewById(R.id.edit_address);
    actionButton = mContentView.findViewById(R.id.btn_action);
    addressCheck = mContentView.findViewById(R.id.cb_address);
    rootLayout = mContentView.findViewById(R.id.layout_root);
    shareBean = new ShareBean();
    // Status "0" is the only case that wires the action button, so in every other state tapping it
    // does nothing.
    if (!StringUtils.isEmpty(activityStatus) && "0".equals(activityStatus)) {
      actionButton.setOnClickListener(v -> {
        VdsAgent.lambdaOnClick(v);
        submitShare();
      });
      storeNameEdit.setText(SpHelper.getUserInfo()
          .getStoreName());
      phoneEdit.setText(SpHelper.getUserInfo()
          .getPhone());
      shareBean.setText1(SpHelper.getUserInfo()
          .getStoreName());
      shareBean.setText2(SpHelper.getUserInfo()
          .getPhone());
      shareBean.setAvatarUrl(SpHelper.getUserInfo()
          .getPortrait());
    }
    else {
      // In the locked state an empty status and "2" both show the ended label, and "1" shows the
      // not-started label. Any other value keeps the button's text from the layout.
      storeNameEdit.setEnabled(false);
      phoneEdit.setEnabled(false);
      addressEdit.setEnabled(false);
      actionButton.setBackgroundResource(R.mipmap.tcg_wxkt);
      if (StringUtils.isEmpty(activityStatus)) {
        actionButton.setText("活动已结束");
      }
      else {
        if ("1".equals(activityStatus)) {
          // 活动即将开始
          actionButton.setText("活动即将开始");
        }
        else if ("2".equals(activityStatus)) {
          // 活动结束
          actionButton.setText("活动已结束");
        }
      }
    }
    // The checkbox shows or hides the address field. It is set checked after the listener is
    // attached, so a change to checked runs the listener and shows the field.
    addressCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
      VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
      addressEdit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    });
    addressCheck.setChecked(true);
  }
  
  @Override
  public void afterViewCreated(View view) {
    // Text sizes are applied by view id once the view exists: 18 for the three inputs, 16 for the
    // address title and 14 for the checkbox.
    TextViewUtils.setTextSizeByIds(view, 18, R.id.edit_store_name, R.id.edit_phone, R.id.edit_address);
    TextViewUtils.setTextSizeByIds(view, 16, R.id.address_title);
    TextViewUtils.setTextSizeByIds(view, 14, R.id.cb_address);
  }
  
  /**
   * Empty: data loading happens in onLazyInitView.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
  }
  
  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    loadActivity();
  }
  
  @SuppressLint("SetJavaScriptEnabled")
  public final void loadActivity() {
    // The detail response goes to OneShopOneCodeDetailSubscriber, and the observer is registered
    // with addDisposable.
    ApiObserver observer = new ApiObserver<>(_mActivity, new OneShopOneCodeDetailSubscriber(this), false);
    CloudApi.instance()
        .fetchShopCodeDetail(observer, activityId);
    addDisposable(observer);
  }
  
  /** 显示分享弹窗 */
  public final void showShareDialog() {
    // Builds a new share popup on each call, which touching outside does not dismiss. The fragment
    // becomes its listener.
    XPopup.Builder builder = new XPopup.Builder(_mActivity);
    builder.dismissOnTouchOutside(false);
    ShareBottomPopupView popup = new ShareBottomPopupView(_mActivity);
    builder.asCustom(popup);
    sharePopup = (ShareBottomPopupView) popup;
    sharePopup.setListener(this);
    if (!sharePopup.isShow()) {
      sharePopup.show();
    }
  }
  
  public final void submitShare() {
    // The checks run in order: store name, phone, address when the box is checked, then a loaded
    // share image. Name and phone are written into shareBean before the address check, so they are
    // kept even when that check fails. An unchecked box stores a null address.
    String storeName = storeNameEdit.getText()
        .toString();
    String phone = phoneEdit.getText()
        .toString();
    if (StringUtils.isEmpty(storeName)) {
      ToastUtils.showShort("请输入门店名称");
    }
    else if (StringUtils.isEmpty(phone)) {
      ToastUtils.showShort("请输入联系方式");
    }
    else {
      shareBean.setText1(storeName);
      shareBean.setText2(phone);
      if (addressCheck.isChecked() && StringUtils.isEmpty(addressEdit.getText()
          .toString())) {
        ToastUtils.showShort("请输入门店详细地址");
      }
      else {
        shareBean.setStoreAddress(addressCheck.isChecked() ? addressEdit.getText()
            .toString() : null);
        shareBean.setType(0);
        if (shareImageView == null || shareImageView.getDrawable() == null) {
          ToastUtils.showShort("分享的活动图片为空");
          return;
        }
        // The poster's maximum size comes from the share image's intrinsic size, so nothing
        // continues until that image has a drawable.
        shareBean.setMaxWidth(shareImageView.getDrawable()
            .getIntrinsicWidth());
        shareBean.setMaxHeight(shareImageView.getDrawable()
            .getIntrinsicHeight());
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Unlike the share popup, the publish popup closes when touching outside it.
        builder.dismissOnTouchOutside(true);
        PublishBottomPopupView popup = new PublishBottomPopupView(_mActivity, shareBean);
        builder.asCustom(popup);
        publishPopup = (PublishBottomPopupView) popup;
        publishPopup.setListener(OneShopOneCodeDetailFragment.this);
        if (!publishPopup.isShow()) {
          publishPopup.show();
        }
      }
    }
  }
  
  @Override
  public void onWechatClicked() {
    // Forwards to the publish popup. Before the first valid submitShare this does nothing.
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
      publishPopup.requestPermission();
    }
  }
  
  @Override
  public void onShareClicked() {
    showShareDialog();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // webView stays null until setWebView assigns it. Resuming timers undoes pauseTimers from
    // onPause, which in Android pauses timers for every WebView in the process.
    if (webView != null) {
      webView.onResume();
      webView.resumeTimers();
    }
  }
  
  @Override
  public void onPause() {
    super.onPause();
    if (webView != null) {
      webView.onPause();
      webView.pauseTimers();
    }
  }
  
  @Override
  public void onDestroyView() {
    // Teardown detaches the WebView from its parent, loads a blank page, stops loading, clears
    // both clients and destroys it. Setting the field to null makes later onResume and onPause
    // calls skip it.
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
    super.onDestroyView();
  }
  
  public static ImageView getShareImageView(OneShopOneCodeDetailFragment fragment) {
    return fragment.shareImageView;
  }
  
  public static ImageView getCodeImageView(OneShopOneCodeDetailFragment fragment) {
    return fragment.codeImageView;
  }
  
  /**
   * Storing the WebView here puts it under the fragment's resume, pause and destroy handling.
   */
  public static WebView setWebView(OneShopOneCodeDetailFragment fragment, WebView webView) {
    fragment.webView = webView;
    return fragment.webView;
  }
  
  public static WebView getWebView(OneShopOneCodeDetailFragment fragment) {
    return fragment.webView;
  }
  
  public static LinearLayout getRootLayout(OneShopOneCodeDetailFragment fragment) {
    return fragment.rootLayout;
  }
  
  public static SupportActivity getHostRef(OneShopOneCodeDetailFragment fragment) {
    return fragment._mActivity;
  }
  
  public static EditText getAddressEdit(OneShopOneCodeDetailFragment fragment) {
    return fragment.addressEdit;
  }
  
  /**
   * Sets the bar title to the given text.
   */
  public static void applyStatus(OneShopOneCodeDetailFragment fragment, String title) {
    fragment.setTitle(title);
  }
  
  public static ShareBean getShareBean(OneShopOneCodeDetailFragment fragment) {
    return fragment.shareBean;
  }
}
