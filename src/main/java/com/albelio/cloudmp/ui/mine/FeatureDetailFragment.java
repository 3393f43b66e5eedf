/*
 * Displays one feature's update title and HTML body. initArguments takes the parcelable feature,
 * and initData sets the title and creates a WebView in code, which is added to the container. The
 * lifecycle overrides forward pause and resume to that WebView, and onDestroyView detaches and
 * destroys it. Each override checks for a null WebView, since none is created when the feature or
 * its body is missing.
 */
package com.albelio.cloudmp.ui.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.FeatureListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FeatureDetailFragment extends BaseBarFragment {
    public FeatureListBean feature;

    public WebView webView;

    public LinearLayout container;

    public FeatureDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The "param1" key must match the one initArguments reads.
     */
    public static FeatureDetailFragment newInstance(FeatureListBean param1) {
        FeatureDetailFragment fragment = new FeatureDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493048;
    }

    @Override
    public void initContent(@Nullable Bundle content, View rootView) {
        container = (LinearLayout) rootView.findViewById(2131298035);
    }


    @Override
    public void initArguments(@NonNull Bundle arguments) {
        feature = arguments.getParcelable("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no feature nothing is shown. With no update body only the title is set and no
        // WebView exists.
        if (feature != null) {
            setTitle(feature.getUpdateTitle());
            if (feature.getUpdateInfo() != null) loadHtmlContent(feature.getUpdateInfo());
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public final void loadHtmlContent(String content) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new WebView(_mActivity);
        webView.setLayoutParams(params);
        webView.setVerticalScrollBarEnabled(false);
        container.addView(webView);
        WebSettings webSettings = webView.getSettings();
        //设置是否支持js，如果不设置true，则无法图片自适应屏幕
        webSettings.setJavaScriptEnabled(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        //设置是否显示内置缩放按钮
        webSettings.setBuiltInZoomControls(false);
        //设置是否隐藏WebView自带的缩放按钮
        webSettings.setDisplayZoomControls(false);
        //图片宽度自适应
        String css =   content + "<script type=\"text/javascript\">" +
                "var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';" +
                "}" +
                "</script>";
        //加载数据
        WebView webView = this.webView;
        String mimeType = "text/html";
        String encoding = "UTF-8";
        // With a null base URL the HTML is loaded as a string and not fetched from the network.
        webView.loadDataWithBaseURL(null, css, mimeType, encoding, null);
        VdsAgent.loadDataWithBaseURL(webView, null, css, mimeType, encoding, null);
    }

    /**
     * 控制 WebView 销毁流程
     */
    @Override
    public void onDestroyView() {
        // The view is removed from its parent, which is the container it was added to, before it
        // is blanked and destroyed. Setting the field to null afterwards makes the later pause and
        // resume calls skip it.
        if (webView != null) {
            //如果要清除历史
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

    /**
     * 暂停 WebView 及其定时器
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers pauses the JavaScript timers of all WebViews in the process, not just
            // this one, and onResume turns them back on.
            webView.pauseTimers();
        }
    }

    /**
     * 恢复 WebView 及其定时器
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
