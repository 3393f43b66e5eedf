/*
 * Shows a centred dialog with the given text. Confirm closes it and then runs onSure if one was
 * supplied, while cancel just closes it.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class SendEmailPopupView extends CenterPopupView {

    public Context context;
    public String content;
    public Runnable onSure;

    public SendEmailPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SendEmailPopupView(@NonNull Context context, String content, Runnable onSure) {
        super(context);
        this.context = context;
        this.content = content;
        this.onSure = onSure;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_send_email;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 85% of the window, e.g. 918 px on a 1080 px wide window.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.content)).setText(content);
        // onSure is checked once at creation, so it must be set before the dialog is built.
        // Without it, confirm behaves like cancel.
        if (onSure != null) {
            findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismissWith(onSure);
            });
        } else {
            findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismiss();
            });
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }
}
