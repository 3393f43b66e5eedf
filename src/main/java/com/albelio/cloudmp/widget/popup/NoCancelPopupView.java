/*
 * Shows a centered message dialog with a single confirm button and no cancel option. The
 * constructors store the title, content, button text, optional content gravity and optional
 * confirm action. onCreate applies these to the views, hiding the title when it is empty and
 * keeping the layout's button text when sureText is empty. Pressing the button closes the dialog
 * and, if an action was given, runs it after the dialog has closed.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bumptech.glide.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * @description 只有确定的dialog
 */
public class NoCancelPopupView extends CenterPopupView {
    public Context context;
    public String title, content, sureText;

    public TextView mTitle, mContent, sure;

    public Runnable onSure;

    /**
     * 0 means no gravity was given; the five-argument constructor leaves it at 0, and onCreate
     * then keeps the layout's own gravity.
     */
    public int contentGravity;

    public NoCancelPopupView(@NonNull Context context, String title, String content,
                             String sureText, Runnable onSure) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.onSure = onSure;
        this.sureText = sureText;
    }

    public NoCancelPopupView(@NonNull Context context, String title, String content,
                             int contentGravity, String sureText, Runnable onSure) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.contentGravity = contentGravity;
        this.onSure = onSure;
        this.sureText = sureText;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493551;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 85 percent of the window; for example, a window 1080 pixels wide gives
        // 918.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        mTitle = findViewById(R.id.title);
        mContent = findViewById(com.tencent.wwapi.R.id.content);
        sure = findViewById(com.albelio.cloudmp.R.id.sure);
        mContent.setText(content);
        if (contentGravity != 0) {
            mContent.setGravity(contentGravity);
        }
        if (!StringUtils.isEmpty(title)) {
            mTitle.setText(title);
        } else {
            // An empty or null title removes the title view entirely, so no blank line is left
            // above the content.
            mTitle.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(sureText)) {
            sure.setText(sureText);
        }
        // With an action, it runs only after the dismissal finishes; without one, the button just
        // closes the dialog.
        if (onSure != null) {
            sure.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                dismissWith(onSure);
            });
        } else {
            sure.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                dismiss();
            });
        }
    }

}
