// Stand-in for XPopup 1.8.x com.lxj.xpopup.impl.LoadingPopupView: a centered spinner (or the subclass's own layout).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends CenterPopupView {

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (getPopupImplView() == null) {
            // no layout of the caller's: the default spinner on a dark rounded box
            ProgressBar spinner = new ProgressBar(getContext());
            int pad = XPopupUtils.dp2px(getContext(), 20);
            spinner.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(XPopupUtils.dp2px(getContext(), 8));
            spinner.setBackgroundDrawable(bg);
            centerPopupContainer.addView(spinner);
        }
    }
}
