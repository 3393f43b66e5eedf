/*
 * Centered dialog, at most 85% of the window wide, offering six choices; tapping any of them
 * closes the dialog and then opens InteriorRouterActivity with the code tied to that view, from
 * 101 to 106.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class DiffTypeChoosePopupView extends CenterPopupView {

    /**
     * Used both for the width cap and to start the activity.
     */
    public Context context;

    public DiffTypeChoosePopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493531;
    }

    @Override
    public int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        // Each start call runs as the dismiss callback, so the activity opens only after the
        // dialog has finished closing; the codes are passed to InteriorRouterActivity.start
        // unchanged.
        findViewById(2131297812).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(() -> InteriorRouterActivity.start(context, 103));
        });
        findViewById(2131297674).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(() -> InteriorRouterActivity.start(context, 106));
        });
        findViewById(2131297947).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(() -> InteriorRouterActivity.start(context, 102));
        });
        findViewById(2131297683).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(() -> InteriorRouterActivity.start(context, 101));
        });
        findViewById(2131297682).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(() -> InteriorRouterActivity.start(context, 104));
        });
        findViewById(2131297681).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(() -> InteriorRouterActivity.start(context, 105));
        });

    }
}
