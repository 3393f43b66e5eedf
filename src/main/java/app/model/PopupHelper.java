/*
 * Static helpers build one-off dialogs and popups on the current screen: alert dialogs on the top
 * activity from ActivityUtils, XPopup image viewers, a toggled sort dropdown, hint popups, and
 * intents for calls, SMS and location settings. The two alert dialogs return silently when no
 * activity is on top. Only the loading popup needs an instance. Each PopupHelper keeps its own
 * loadingPopup, created on the first showLoading and reused, so showLoading and dismissLoading
 * must be called on the same instance to pair up.
 */
package app.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.CustomerLoadingPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;

import java.util.ArrayList;
import java.util.List;

public class PopupHelper {

    /**
     * Created lazily by showLoading and never cleared, so one popup serves every later show and
     * dismiss made through this helper.
     */
    public CustomerLoadingPopupView loadingPopup;

    public static void showLogoutConfirm() {
        // A dialog needs an activity window; with no activity on top the method does nothing.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        Dialog dialog = new AlertDialog.Builder(activity)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.login_confirm_logout)
            .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
                // The positive button opens the system details settings page for this app. The
                // dialog cannot be cancelled, so it closes only through one of its buttons.
                PermissionUtils.launchAppDetailsSettings();
            })
            .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss())
            .setCancelable(false)
            .create();

        dialog.show();
    }

    public static void showImageGallery(Context context, ImageView srcView, int currentPosition,
        List<String> images) {
        // The image list is copied into a new ArrayList, so the viewer does not hold the caller's
        // list, and a null list throws a NullPointerException here. currentPosition picks the
        // first page shown, and srcView is the view the viewer opens from.
        ImageViewerPopupView popupView = new XPopup.Builder(context)
            .asImageViewer(srcView, currentPosition, new ArrayList<>(images), null, new ImageLoaderImpl());

        // The page indicator inside the viewer is recolored before the popup is shown.
        TextView counter = popupView.findViewById(R.id.tv_pager_indicator);
        counter.setTextColor(ContextCompat.getColor(context, R.color.pb_about_logo_color));
        popupView.show();
    }

    /**
     * Shows a single image, with url passed as an Object straight to the viewer and the same
     * indicator color as the gallery.
     */
    public static void showImage(Context context, ImageView srcView, Object url) {
        ImageViewerPopupView popupView = new XPopup.Builder(context)
            .asImageViewer(srcView, url, new ImageLoaderImpl());

        TextView counter = popupView.findViewById(R.id.tv_pager_indicator);
        counter.setTextColor(ContextCompat.getColor(context, R.color.pb_about_logo_color));
        popupView.show();
    }

    public static void toggleSortPopup(Context context, SortPopupView view, TextView info, View atView, int type,
        String defaultText, SortPopupView.OnSortItemClickedListener listener) {
        // A popup is built only when none is passed in. The built one is not returned, and
        // reassigning the parameter does not change the caller's variable, so only a view the
        // caller already holds is reused.
        if (view == null) {
            // The dropdown is anchored to atView and shifted by 1 on the y axis, and its popup
            // callback is given the info text view.
            XPopup.Builder builder = new XPopup.Builder(context);

            builder.atView(atView);

            builder.offsetY(1);

            builder.setPopupCallback(new PopupTextListener(info));

            view = ((SortPopupView) builder.asCustom(new SortPopupView(context, type, defaultText)));
            view.setListener(listener);
        }

        // toggle shows a hidden popup and hides a shown one.
        view.toggle();
    }

    public static void callPhone(Context context, String number) {
        try {
            // ACTION_CALL places the call without the dialer screen and needs the call permission.
            // A SecurityException or a missing handler lands in the catch, which logs it and shows
            // a toast asking the user to check the SIM card and the call permission.
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("请确认您安装了sim卡且允许我们拨打电话");
        }
    }

    public static void sendSms(Context context, String number, String content) {
        try {
            // ACTION_SENDTO with an smsto: URI opens a messaging app with the number and the
            // sms_body text filled in; nothing is sent from here. Failures are caught and reported
            // by toast, as in callPhone.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            intent.putExtra("sms_body", content);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("请确认您安装了sim卡且允许我们发送短信");
        }
    }

    public static void showConfirmDialog(PermissionUtils.OnRationaleListener.ShouldRequest cb) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        // cb is the rationale answer for PermissionUtils: OK continues the permission request with
        // again(true), and Cancel stops it with again(false). Because the dialog cannot be
        // cancelled, one button always answers, but with no top activity the method has already
        // returned and cb is never called.
        Dialog dialog = new AlertDialog.Builder(activity)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.login_confirm_pop_hint)
            .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
                cb.again(true);
            })
            .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> {
                cb.again(false);
            })
            .setCancelable(false)
            .create();

        dialog.show();
    }

    public static void showLocationHint(Context context) {
        XPopup.Builder popBuilder = new XPopup.Builder(context);

        // The popup's button opens the system location settings. If no activity handles that
        // intent, a toast asks the user to turn location on by hand.
        BasePopupView popup = new CenterHintPopupView(context,
            "无法获取您的位置信息\n请尝试开启定位",
            "开启定位",
            () -> {
                try {
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (Exception e) {
                    ToastUtils.showShort("无法找到您的定位设置\n请尝试手动开启");
                }
            },
            null,
            null
        );

        // Attaches the popup to the builder before it is shown.
        popBuilder.asCustom(popup);

        popup.show();
    }

    /**
     * Asks whether a web page may use the location; the answer is passed to the page's callback
     * and not remembered. Back and taps outside do not close it, so the page always gets one.
     */
    public static void showGeolocationPrompt(Context context, String origin, GeolocationPermissions.Callback callback) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(false);
        BasePopupView popup = new CenterHintPopupView(context, origin, "是否允许此页面获取您的位置信息？",
            "允许", () -> callback.invoke(origin, true, false),
            "拒绝", () -> callback.invoke(origin, false, false));
        builder.asCustom(popup);
        popup.show();
    }

    public static void callPhoneWithPermission(Context context, String number) {
        // When the PHONE permission group is already granted, the call is placed at once.
        // Otherwise the same call is passed as the action for Permissions.requestPhone.
        if (PermissionUtils.isGranted("PHONE")) {
            PopupHelper.callPhone(context, number);
        } else {
            Permissions.requestPhone(() -> {
                PopupHelper.callPhone(context, number);
            });
        }
    }

    /**
     * Does nothing when no loading popup exists yet or it is already hidden, so it can be called
     * more than once per request.
     */
    public void dismissLoading() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    public void showLoading(Context context) {
        // A null context is rejected with a RuntimeException before any popup is created.
        if (context == null) {
            throw new RuntimeException(" must call setContext(context) first !!! ");
        }
        if (loadingPopup == null) {
            loadingPopup = CustomerLoadingPopupView.newInstance(context);
        }

        // An already visible popup is not shown again, so repeated calls keep one popup on screen.
        if (!loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }
}
