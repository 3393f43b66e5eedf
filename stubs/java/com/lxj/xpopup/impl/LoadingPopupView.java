// Stand-in for XPopup 1.8.x com.lxj.xpopup.impl.LoadingPopupView: a centered spinner with an optional title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView tvTitle;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (getPopupImplView() == null) {
            // no layout of the caller's: build the default spinner + title
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = XPopupUtils.dp2px(getContext(), 20);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(XPopupUtils.dp2px(getContext(), 8));
            box.setBackgroundDrawable(bg);
            box.addView(new ProgressBar(getContext()));
            tvTitle = new TextView(getContext());
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setPadding(0, XPopupUtils.dp2px(getContext(), 10), 0, 0);
            box.addView(tvTitle);
            centerPopupContainer.addView(box);
        }
        setup();
    }

    private void setup() {
        if (tvTitle == null) return;
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
