/*
 * Adds toolbar and search-bar handling on top of BaseFragment. BaseFragment.onViewCreated calls
 * initBar before initView; initBar looks up the optional toolbar and search layout, wires the back
 * button, and then hands off to the subclass's initContent. The setters that follow change the
 * toolbar's title, text action, icon action and background. Each one does nothing when the layout
 * has no toolbar or the view it finds is not of the expected type.
 */
package com.albelio.cloudmp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import app.core.common.ui.SearchTextWatcher;

import java.util.Objects;

public abstract class BaseBarFragment extends BaseFragment {

    /**
     * Null when the layout has no view under the looked-up id; every method here checks for that
     * first.
     */
    @Nullable
    public Toolbar toolbar;
    @Nullable
    public RelativeLayout searchLayout;

    @Override
    public void initBar(View rootView, @Nullable Bundle savedInstanceState) {
        toolbar = rootView.findViewById(2131297534);
        searchLayout = rootView.findViewById(2131297328);
        setupBackButton();

        // initContent runs after the bar is set up, so subclasses can call setTitle and the other
        // setters from it.
        initContent(savedInstanceState, rootView);
    }

    public final void setupBackButton() {
        // hasBackButton() is true by default in BaseFragment, so the button shows unless a
        // subclass overrides it.
        if (toolbar != null && hasBackButton()) {
            View backButton = toolbar.findViewById(2131296906);
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
                // With getPreFragment() null the host activity is closed; otherwise handleBack runs. This
                // mirrors BaseFragment.handleBack.
                backButton.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if (getPreFragment() == null) {
                        Objects.requireNonNull(getActivity()).finish();
                    } else {
                        handleBack();
                    }
                });
            }
        }
    }

    /**
     * Replaces the handler installed by setupBackButton, under the same toolbar and
     * hasBackButton() conditions.
     */
    public void setBackClickListener(View.OnClickListener listener) {
        if (toolbar != null && hasBackButton()) {
            View view = toolbar.findViewById(2131296906);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(listener);
            }
        }
    }

    public void setTitle(String text) {
        if (toolbar != null) {
            View view = toolbar.findViewById(2131297951);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
                view.setVisibility(View.VISIBLE);
            }
        }
        // The page is tracked even without a toolbar; trackPage uses this text only when
        // getPageName() is empty.
        trackPage(text);
    }

    /**
     * When ids is given, ids[0] is used as a color resource for the action text and any further
     * entries are ignored. A null listener keeps whatever handler the view already had.
     */
    public void setTitleAction(String action, View.OnClickListener listener, int... ids) {
        if (toolbar != null) {
            View view = toolbar.findViewById(2131297789);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setText(action);
                view.setVisibility(View.VISIBLE);
                if (listener != null) {
                    view.setOnClickListener(listener);
                }
                if (ids != null && ids.length > 0) {
                    tv.setTextColor(ContextCompat.getColor(_mActivity, ids[0]));
                }
            }
        }
    }

    public void setIconAction(int iconId, @Nullable View.OnClickListener listener) {
        if (toolbar != null) {
            View view = toolbar.findViewById(2131296931);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(iconId);
                view.setVisibility(View.VISIBLE);
                if (listener != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Only the first placeholder becomes the hint. The clear icon empties the field, and
     * SearchTextWatcher receives this fragment and that icon.
     */
    public void initSearch(String... placeholders) {
        if (searchLayout != null) {
            ImageView clear = searchLayout.findViewById(2131296849);
            EditText searchContent = searchLayout.findViewById(R.id.content);
            if (placeholders != null && placeholders.length > 0) {
                searchContent.setHint(placeholders[0]);
            }
            searchContent.addTextChangedListener(new SearchTextWatcher(this, clear));
            clear.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                searchContent.setText("");
            });
        }
    }

    public void setBarBackground(int resId) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(resId);
        }
    }

    public abstract void initContent(@Nullable Bundle savedInstanceState, View rootView);
}
