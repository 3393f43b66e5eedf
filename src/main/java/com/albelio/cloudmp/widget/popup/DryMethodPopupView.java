/*
 * Centered confirm dialog, at most 85% of the window width, that shows the given content text and
 * runs one of two callbacks. Each button hands its Runnable to dismissWith, so the callback runs
 * after the popup closes. Text sizes are set in code: 16 for the title and buttons, 14 for the
 * content.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import app.image.TextViewUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class DryMethodPopupView extends CenterPopupView {

    public Context context;

    public String content;

    public Runnable onSure;

    public Runnable onCancel;

    public DryMethodPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    public DryMethodPopupView(@NonNull Context context, String content, Runnable onSure, Runnable onCancel) {
        super(context);
        this.context = context;
        this.content = content;
        this.onSure =onSure;
        this.onCancel = onCancel;
    }

    @Override
    public int getImplLayoutId() {

        return R.layout.popup_dry_method;
    }

    @Override
    public int getMaxWidth() {

        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        TextView mContentView = findViewById(R.id.content);
        TextView mCancelView = findViewById(R.id.cancel);
        TextView mSureView = findViewById(R.id.sure);
        mContentView.setText(content);
        // With no onSure the sure button gets no click handler and tapping it does nothing; cancel
        // is wired whether or not onCancel was given.
        if (onSure != null) {
            mSureView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismissWith(onSure);
            });
        }
        mCancelView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(onCancel);
        });

        TextViewUtils.setTextSizeAll(16, findViewById(R.id.title), findViewById(R.id.cancel),
                findViewById(R.id.sure));
        TextViewUtils.setTextSizeAll(14, mContentView);
    }

}
