// Stand-in for XPopup 1.8.x com.lxj.xpopup.core.BasePopupView: a popup laid over the activity window (in its decor view).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private boolean isCreated = false;
    private Runnable dismissWithRunnable;
    private View implView;

    private final Runnable doAfterShowTask = new Runnable() {
        @Override
        public void run() {
            popupStatus = PopupStatus.Show;
            onShow();
            if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow();
        }
    };

    private final Runnable doAfterDismissTask = new Runnable() {
        @Override
        public void run() {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) parent.removeView(BasePopupView.this);
            popupStatus = PopupStatus.Dismiss;
            onDismiss();
            if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
            if (dismissWithRunnable != null) {
                Runnable r = dismissWithRunnable;
                dismissWithRunnable = null;
                r.run();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setFocusable(true);
    }

    /** The layout inflated into the popup as its content. */
    protected int getImplLayoutId() {
        return -1;
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Creates the container views and puts the content (getImplLayoutId) into them. */
    protected abstract void initPopupContent();

    /** Called once, after the content is inflated: look views up here. */
    protected void onCreate() {
    }

    /** Called after the show animation. */
    protected void onShow() {
    }

    /** Called after the popup is removed. */
    protected void onDismiss() {
    }

    /** Lays the content out (anchored popups work out their place here), before it animates in. */
    protected void doMeasure() {
    }

    protected void doShowAnimation() {
        View content = getPopupContentView();
        if (content == null) return;
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(getAnimationDuration()).start();
    }

    protected void doDismissAnimation() {
        View content = getPopupContentView();
        if (content == null) return;
        content.animate().alpha(0f).setDuration(getAnimationDuration()).start();
    }

    /** The view that moves in and out (the container of the content). */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The content inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return implView;
    }

    public int getAnimationDuration() {
        return XPopup.getAnimationDuration();
    }

    protected View addImplView(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (layoutId > 0) {
            implView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            container.addView(implView);
        }
        return implView;
    }

    /** A frame that keeps its size within getMaxWidth() / getMaxHeight(). */
    protected FrameLayout createMaxSizeContainer() {
        return new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    /**
     * Nothing in this stub moves the popup above the soft keyboard, unlike XPopup, which can lift
     * it when an input field gets focus.
     */
    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalArgumentException("XPopup needs an Activity context to show a popup");
        }
        if (activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        init();
        return this;
    }

    private void init() {
        popupStatus = PopupStatus.Showing;
        applyWindowInsets();
        // The shade shows at once here and stays until the view is removed; XPopup fades the shade
        // in and out along with the content.
        setBackgroundColor(popupInfo.hasShadowBg ? XPopup.getShadowBgColor() : 0);
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated();
        }
        View content = getPopupContentView();
        if (content != null) content.setAlpha(0f);
        requestFocus();
        post(new Runnable() {
            @Override
            public void run() {
                if (popupStatus != PopupStatus.Showing) return;
                doMeasure();
                doShowAnimation();
                handler.removeCallbacks(doAfterShowTask);
                handler.postDelayed(doAfterShowTask, getAnimationDuration());
            }
        });
    }

    private void applyWindowInsets() {
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsets insets = getRootWindowInsets();
            if (insets != null) {
                setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
            }
        }
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        handler.removeCallbacks(doAfterShowTask);
        hideSoftInput();
        clearFocus();
        doDismissAnimation();
        handler.removeCallbacks(doAfterDismissTask);
        handler.postDelayed(doAfterDismissTask, getAnimationDuration());
    }

    public void dismissWith(Runnable runnable) {
        this.dismissWithRunnable = runnable;
        dismiss();
    }

    /** Opens a closed popup and closes an open one; while it is still opening or closing, nothing changes. */
    public void toggle() {
        if (popupStatus == PopupStatus.Show) {
            dismiss();
        } else if (popupStatus == PopupStatus.Dismiss) {
            show();
        }
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    private void hideSoftInput() {
        View focused = findFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focused != null ? focused.getWindowToken() : getWindowToken(), 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo != null) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                if (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed()) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupStatus == PopupStatus.Show) {
            View inside = implView != null ? implView : getPopupContentView();
            if (!XPopupUtils.isInRect(event.getRawX(), event.getRawY(), inside) && popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        if (popupStatus != PopupStatus.Dismiss) {
            popupStatus = PopupStatus.Dismiss;
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
