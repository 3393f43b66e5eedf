/*
 * Base for every fragment page: it caches the inflated root view across view recreation, wraps it
 * for swipe-back, and runs a fixed order of setup hooks. initArguments runs in onCreate when
 * arguments exist. onViewCreated then marks the title bar for the immersion bar and calls initBar,
 * page tracking, initView and afterViewCreated, and initData follows in onActivityCreated.
 * Subscriptions added through addDisposable are cleared when the view is destroyed, and the
 * immersion status bar is applied again each time the page becomes visible.
 */
package com.albelio.cloudmp.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;

import com.blankj.utilcode.util.StringUtils;
import app.contract.DataListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * 只负责处理UI绑定逻辑的基类
 */
public abstract class BaseFragment extends SwipeBackFragment {

    /**
     * Kept after onDestroyView, so a fragment whose view is created again reuses the same view and
     * its state instead of inflating a new one.
     */
    public View rootView;
    /**
     * clearDisposables calls clear() rather than dispose(), so this container stays usable for the
     * next view.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public abstract void initData(Bundle savedInstanceState);

    @LayoutRes
    public abstract int getLayoutId();

    public void initView(View rootView, Bundle savedInstanceState) {
    }

    public void initBar(View rootView, @Nullable Bundle savedInstanceState) {
    }

    public void afterViewCreated(View rootView) {
    }

    public void initImmersionBar(boolean keyboardEnable) {
        // 所有子类都将继承这些相同的属性
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable)
                .init();
    }

    public void addDisposable(Disposable disposable) {
        // Already-disposed items are skipped, so the container holds only live subscriptions.
        if (!disposable.isDisposed()) {
            disposables.add(disposable);
        }
    }

    public int getTitleBarId() {
        // The same id that BaseBarFragment looks up as its toolbar.
        return 2131297534;
    }

    public String getPageName() {
        return "";
    }

    public boolean hasBackButton() {
        return true;
    }

    public void handleBack() {
        // With no fragment below this one in the stack, the host activity is closed instead of
        // popping.
        if (getPreFragment() == null) {
            _mActivity.finish();
        } else {
            pop();
        }
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    public void initArguments(@NonNull Bundle arguments) {

    }

    public void trackPage(String pageName) {
        // A fixed getPageName() wins over the title text. For example, with an empty page name and
        // the title "Orders", the page is tracked as "Orders-Android".
        if (StringUtils.isEmpty(getPageName())) {
            AbstractGrowingIO.getInstance().setPageName(this, pageName + "-Android");
        } else {
            trackPageName();
        }
    }

    public void trackPageName() {
        AbstractGrowingIO.getInstance().setPageName(this, getPageName() + "-Android");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initImmersionBar(isImmersionEnabled());
    }

    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tags crash reports with the fragment's class name.
        CrashReport.putUserData(_mActivity, "Fragment_Page", getClass().getSimpleName());
        Bundle arguments = getArguments();
        if (arguments != null) {
            initArguments(arguments);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation the layout is inflated. After that the cached view is detached from
        // its old parent, because a view can't be added to a second parent; endViewTransition ends
        // any pending removal so removeView really detaches it.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // reuse the cached view: detach it from its previous parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.endViewTransition(rootView);
                parent.removeView(rootView);
            }
        }
        // DataListener pages get no swipe-back wrapper
        if (this instanceof DataListener) {
            setSwipeBackEnable(false);
            return rootView;
        } else {
            setSwipeBackEnable(true);
            return attachToSwipeBack(rootView);
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard and cancels this view's subscriptions before the view goes away, so
        // their callbacks stop reaching the views being dropped.
        hideSoftInput();
        clearDisposables();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only layouts that contain the title bar id hand it to ImmersionBar to be placed below
        // the status bar.
        View barView = view.findViewById(getTitleBarId());
        if (barView != null) {
            ImmersionBar.setTitleBar(_mActivity, barView);
        }
        initBar(view, savedInstanceState);
        // A fixed page name is tracked here; otherwise setTitle tracks the title text later.
        if (!StringUtils.isEmpty(getPageName())) {
            trackPageName();
        }
        initView(view, savedInstanceState);
        afterViewCreated(view);
    }

}
