// Stand-in for ImmersionBar 3.x (com.gyf.immersionbar:immersionbar): transparent status bar, dark font, title bars padded below it.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    /** Views already padded by setTitleBar, with the height added, so a second call adds nothing. */
    private static final Map<View, Integer> FITTED = new WeakHashMap<>();

    private final Activity mActivity;
    private boolean mStatusBarDarkFont;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mStatusBarDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** Applies the settings to the activity's window: content under a transparent status bar. */
    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mStatusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Makes each title bar taller by the status bar height and pads its content below the status bar. */
    public static void setTitleBar(Activity activity, View... views) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        for (final View view : views) {
            if (view == null) {
                continue;
            }
            Integer fitted = FITTED.get(view);
            final int added = statusBarHeight - (fitted == null ? 0 : fitted);
            if (added == 0) {
                continue;
            }
            FITTED.put(view, statusBarHeight);
            final ViewGroup.LayoutParams params = view.getLayoutParams() != null ? view.getLayoutParams()
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT || params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // its height follows the padding (a bar that is hidden now, as a tab's, has no height to add to)
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + added, view.getPaddingRight(), view.getPaddingBottom());
            } else {
                params.height += added;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + added, view.getPaddingRight(), view.getPaddingBottom());
                view.setLayoutParams(params);
            }
        }
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
