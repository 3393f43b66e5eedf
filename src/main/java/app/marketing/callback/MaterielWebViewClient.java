/*
 * Reacts to each finished page load in the materiel activity's WebView. It clears pending handler
 * work, and if the WebView token flag is unset it syncs the login token and reloads. It then shows
 * or hides the bottom menu, the materiel title views and the toolbar's right text depending on
 * whether the URL is a GTM list or index page. Index pages also schedule a delayed message
 * carrying an id taken from the URL.
 */
package app.marketing.callback;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.marketing.MarketMaterielActivity;

import app.model.SpHelper;

public class MaterielWebViewClient extends WebViewClient {
    public final MarketMaterielActivity activity;

    public MaterielWebViewClient(MarketMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView itself load every navigation the page starts.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Clearing callbacks and messages first drops any delayed message left from an earlier
        // page, so only the page that just finished can schedule one.
        MarketMaterielActivity.getHandler(activity).removeCallbacksAndMessages(null);
        LogUtils.d(url);
        if (!SpHelper.isWebViewToken()) {
            activity.syncLoginToken();
            //重新请求一边
            MarketMaterielActivity.getWebView(activity).reload();
        }

        // For example, a URL containing GTM/list shows the bottom menu and the title views. One
        // containing GTM/index hides the menu but shows the title views and schedules the message.
        // Any other URL hides all of them.
        boolean listPage = url.contains("GTM/list");
        activity.findViewById(R.id.web_bottom_menu).setVisibility(listPage ? View.VISIBLE : View.GONE);

        boolean webPage = url.contains("GTM/index");
        boolean extraPage = listPage || webPage;
        activity.findViewById(R.id.fl_title_materiel).setVisibility(extraPage ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.tv_fl_title_materiel).setVisibility(extraPage ? View.VISIBLE : View.GONE);
        MarketMaterielActivity.getToolbar(activity).findViewById(R.id.tv_toolbar_right).setVisibility(extraPage ? View.VISIBLE : View.GONE);

        if (webPage) {
            // The id passed here comes from extractIdOf applied to the finished URL.
            MarketMaterielActivity.sendDelayedMessageVia(activity, MarketMaterielActivity.extractIdOf(activity, url));
        }
    }
}
