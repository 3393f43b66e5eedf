/*
 * WebChromeClient for Html5Activity. It wraps progress updates in VdsAgent start and end hooks and
 * copies each non-empty page title into the toolbar's title TextView. It also sends geolocation
 * prompts to PopupHelper and answers new-window requests with the current WebView. The icon and
 * hide-prompt callbacks only call the parent.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.Html5Activity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import app.model.PopupHelper;

import com.blankj.utilcode.util.StringUtils;

public class HtmlChromeClient extends WebChromeClient {

    public final Html5Activity activity;

    public HtmlChromeClient(Html5Activity html5Activity) {
        this.activity = html5Activity;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The hooks bracket the parent call, keeping the order start, parent, end.
        VdsAgent.onProgressChangedStart(view, newProgress);
        super.onProgressChanged(view, newProgress);
        VdsAgent.onProgressChangedEnd(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // 设置title
        if (!StringUtils.isEmpty(title)) {
            // findViewById may give a view that is not a TextView, or null; the instanceof test
            // skips both.
            View v = Html5Activity.getToolbar(activity).findViewById(R.id.tv_toolbar_title);
            if (v instanceof TextView) {
                ((TextView) v).setText(title);
            }
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView webView = view;
        // No new window is created: the same WebView is put in the transport and the message is
        // sent, so a link that asks for a new window loads in this view.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(webView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The popup is shown first, and the parent's handler still runs afterwards with the same
        // callback.
        PopupHelper.showGeolocationPrompt(activity, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }
}
