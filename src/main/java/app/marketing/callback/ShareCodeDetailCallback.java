/*
 * Applies one share-code detail to the share fragment. It copies salesman id and name, cover URL,
 * summary and picture list into the fragment's share bean. It then loads the cover into the poster
 * image and shows the poster and QR images. Finally it builds a fresh WebView inside the content
 * layout and loads the activity text as HTML with an appended script.
 */
package app.marketing.callback;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.albelio.cloudmp.bean.ShopCodeDetailBean;
import com.albelio.cloudmp.ui.marketing.AllMarketingShareFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.ImageLoader;
import app.network.DefaultResultCallback;

public class ShareCodeDetailCallback extends DefaultResultCallback<ShopCodeDetailBean> {
    public final AllMarketingShareFragment fragment;

    public ShareCodeDetailCallback(AllMarketingShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ShopCodeDetailBean shopCodeDetailBean) {
        // String.valueOf converts the salesman id into the text form the bean stores.
        AllMarketingShareFragment.getShareBean(fragment).setChargerUserId(String.valueOf(shopCodeDetailBean.getSalesmanId()));
        AllMarketingShareFragment.getShareBean(fragment).setChargerUserName(shopCodeDetailBean.getSalesmanName());
        AllMarketingShareFragment.getShareBean(fragment).setActivityUrl(shopCodeDetailBean.getCoverUrl());
        // The share URL is taken from the detail's summary field, not from a URL field.
        AllMarketingShareFragment.getShareBean(fragment).setShareUrl(shopCodeDetailBean.getSummary());
        AllMarketingShareFragment.getShareBean(fragment).setPictureMarketingList(shopCodeDetailBean.getPictureMarketingList());
        ImageLoader.load(AllMarketingShareFragment.getImageContext(fragment),shopCodeDetailBean.getCoverUrl(), AllMarketingShareFragment.getPosterImage(fragment));
        AllMarketingShareFragment.getPosterImage(fragment).setVisibility(View.VISIBLE);
        AllMarketingShareFragment.getQrImage(fragment).setVisibility(View.VISIBLE);

        // The new WebView fills its parent in both width and height.
        final LinearLayout.LayoutParams LayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //新建一个WebView
        AllMarketingShareFragment.setWebView(fragment, new WebView(AllMarketingShareFragment.getWebContext(fragment)));
        AllMarketingShareFragment.getWebView(fragment).setLayoutParams(LayoutParams);
        AllMarketingShareFragment.getWebView(fragment).setVerticalScrollBarEnabled(false);
        AllMarketingShareFragment.getContentLayout(fragment).addView(AllMarketingShareFragment.getWebView(fragment));
        WebSettings settings = AllMarketingShareFragment.getWebView(fragment).getSettings();
        // JavaScript must stay enabled, or the appended image script will not run.
        settings.setJavaScriptEnabled(true);
        //设置网页不能缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        WebView webView = AllMarketingShareFragment.getWebView(fragment);
        // 脚本把网页中的图片宽度撑满
        String data = shopCodeDetailBean.getActivityText() + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';" +
                "}</script>";
        // A null base URL gives relative links in the text no origin to resolve against; the data
        // is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // VdsAgent receives the same view and arguments after the real load.
        VdsAgent.loadDataWithBaseURL(webView, null, data, "text/html", "UTF-8", null);
    }
}
