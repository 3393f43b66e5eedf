package com.albelio.cloudmp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities: inflates {@link #getLayoutId()}, reads the intent, binds the
 * shared title bar when the layout has one, then runs the init steps in order.
 */
public abstract class BaseActivity extends SupportActivity {

    public BaseActivity mActivity;
    public CompositeDisposable disposables = new CompositeDisposable();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public void initView(Bundle savedInstanceState) {
    }

    public void initFragment(Bundle savedInstanceState) {
    }

    public void initEvent(Bundle savedInstanceState) {
    }

    /** Reads the launching intent's extras, before the layout is set. */
    public void parseIntentExtras(Intent intent) {
    }

    /** Handles the push extras the activity was opened with, after the page is built. */
    public void handleIntentExtras(Intent intent) {
    }

    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        parseIntentExtras(getIntent());
        setContentView(getLayoutId());
        initStatusBar();
        View back = findViewById(R.id.back_button);
        if (back != null) {
            back.setOnClickListener(v -> onBackClick());
        }
        initView(savedInstanceState);
        initFragment(savedInstanceState);
        initEvent(savedInstanceState);
        initData(savedInstanceState);
        handleIntentExtras(getIntent());
    }

    public void onBackClick() {
        finish();
    }

    public void setTitleText(String text) {
        TextView title = findViewById(R.id.title_text_view);
        if (title != null) {
            title.setText(text);
            title.setVisibility(View.VISIBLE);
        }
    }

    /** The page's title goes into the shared title bar as well as the window's. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        setTitleText(String.valueOf(title));
    }

    public void setRightText(String text) {
        TextView right = findViewById(R.id.more_action_anchor);
        if (right != null) {
            right.setText(text);
            right.setVisibility(View.VISIBLE);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        View right = findViewById(R.id.more_action_anchor);
        if (right != null) {
            right.setOnClickListener(listener);
        }
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        View back = findViewById(R.id.back_button);
        if (back != null) {
            back.setOnClickListener(listener);
        }
    }

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
