/*
 * Fills the share detail page once its data arrives. It sets the status and address views and
 * fills the share bean. It then shows the cover and code images and builds a new WebView. That
 * WebView is configured and appended to the root layout to render the activity's HTML text. Each
 * delivered result adds another WebView to the root layout.
 */
package app.marketing.callback;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.albelio.cloudmp.bean.ShopCodeDetailBean;
import com.albelio.cloudmp.ui.marketing.OneShopOneCodeDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.network.DefaultResultCallback;
import app.image.ImageLoader;

public class OneShopOneCodeDetailSubscriber extends DefaultResultCallback<ShopCodeDetailBean> {

    public final OneShopOneCodeDetailFragment fragment;

    public OneShopOneCodeDetailSubscriber(OneShopOneCodeDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(ShopCodeDetailBean bean) {
        // The bean is used without a null check, so a null result throws here.
        OneShopOneCodeDetailFragment.applyStatus(fragment, bean.getTitle());
        OneShopOneCodeDetailFragment.getAddressEdit(fragment).setText(bean.getStoreAddress());
        OneShopOneCodeDetailFragment.getShareBean(fragment).setStoreAddress(bean.getStoreAddress());
        // The salesman id is converted with String.valueOf, so a numeric id is stored as its
        // decimal text.
        OneShopOneCodeDetailFragment.getShareBean(fragment).setChargerUserId(String.valueOf(bean.getSalesmanId()));
        OneShopOneCodeDetailFragment.getShareBean(fragment).setChargerUserName(bean.getSalesmanName());
        OneShopOneCodeDetailFragment.getShareBean(fragment).setActivityUrl(bean.getCoverUrl());
        OneShopOneCodeDetailFragment.getShareBean(fragment).setShareUrl(bean.getSummary());
        OneShopOneCodeDetailFragment.getShareBean(fragment).setStoreAddress(bean.getStoreAddress());
        OneShopOneCodeDetailFragment.getShareBean(fragment).setPictureMarketingList(bean.getPictureMarketingList());
        // The cover URL is both stored on the share bean and loaded into the share image view.
        // That view is then made visible along with the code image.
        ImageLoader.load(OneShopOneCodeDetailFragment.getHostRef(fragment), bean.getCoverUrl(),
                OneShopOneCodeDetailFragment.getShareImageView(fragment));
        OneShopOneCodeDetailFragment.getShareImageView(fragment).setVisibility(View.VISIBLE);
        OneShopOneCodeDetailFragment.getCodeImageView(fragment).setVisibility(View.VISIBLE);
        // Both dimensions are MATCH_PARENT, so the WebView takes the full width and height the
        // root layout gives it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is created with the host context and stored on the fragment before it is
        // configured. Every later getWebView call in this method returns this same instance.
        OneShopOneCodeDetailFragment.setWebView(fragment, new WebView(OneShopOneCodeDetailFragment.getHostRef(fragment)));
        OneShopOneCodeDetailFragment.getWebView(fragment).setLayoutParams(params);
        OneShopOneCodeDetailFragment.getWebView(fragment).setVerticalScrollBarEnabled(false);
        OneShopOneCodeDetailFragment.getRootLayout(fragment).addView(OneShopOneCodeDetailFragment.getWebView(fragment));
        WebSettings settings = OneShopOneCodeDetailFragment.getWebView(fragment).getSettings();
        // JavaScript must be enabled for the appended script to run. Zoom and its on-screen
        // controls are turned off.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // The script follows the activity HTML, so it runs after the images exist. It sets every
        // img to full width with automatic height, keeping each image's aspect ratio.
        String content = bean.getActivityText() +
                //图片宽度自适应
                "<script type=\"text/javascript\">" +
                "var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';" +
                "}" +
                "</script>";
        // The content is loaded with a null base URL and a null history URL. The same arguments
        // are then passed to VdsAgent.loadDataWithBaseURL.
        OneShopOneCodeDetailFragment.getWebView(fragment).loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        VdsAgent.loadDataWithBaseURL(OneShopOneCodeDetailFragment.getWebView(fragment), null, content, "text/html", "UTF-8", null);
    }
}
