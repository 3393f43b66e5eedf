/*
 * Chrome client bound to one MarketMaterielActivity, from which it takes the toolbar and the
 * context for prompts. Progress changes are bracketed by VdsAgent start and end calls around the
 * default handling. Titles replace the toolbar text only when they are non-empty. Window requests
 * are answered synchronously with the requesting WebView itself.
 */
package app.marketing.callback;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.marketing.MarketMaterielActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import app.model.PopupHelper;

/**
 * Reports page progress to analytics, shows the page title in the toolbar, asks the user before granting geolocation, and
 * opens new windows in the same view.
 */
public class MaterielWebChromeClient extends WebChromeClient {
    public final MarketMaterielActivity activity;

    public MaterielWebChromeClient(MarketMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // VdsAgent is called with the same view and progress both before and after the default
        // handling; keep super between the two calls.
        VdsAgent.onProgressChangedStart(view, newProgress);
        super.onProgressChanged(view, newProgress);
        VdsAgent.onProgressChangedEnd(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null or empty title keeps the previous toolbar text, so a page without a title does
        // not blank the toolbar.
        if (!StringUtils.isEmpty(title)) {
            View textView = MarketMaterielActivity.getToolbar(activity).findViewById(R.id.toolbar_title);
            // If the toolbar has no view with that id, findViewById gives null and the instanceof
            // test fails, so nothing is set; a view that is not a TextView is skipped the same
            // way.
            if (textView instanceof TextView) {
                ((TextView) textView).setText(title);
            }
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);

    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The user is asked for each origin; the false flag means the answer is not remembered.
        PopupHelper.showGeolocationPrompt(activity, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();

    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // resultMsg.obj carries a WebView.WebViewTransport; giving it the current view and sending
        // the message is what routes the new window's content back into this WebView.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(view);
        resultMsg.sendToTarget();
        // Returning true tells the WebView that a window was supplied through the message.
        return true;
    }
}
