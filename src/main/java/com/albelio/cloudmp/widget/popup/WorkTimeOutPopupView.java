/*
 * Shows a message passed in the constructor in a centered dialog capped at 85% of the window
 * width, with one view that closes it.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.wwapi.R;

import com.lxj.xpopup.util.XPopupUtils;

public class WorkTimeOutPopupView extends CenterPopupView {

    public TextView mContent;
    public TextView sure;

    public Context context;
    public String content;

    public WorkTimeOutPopupView(@NonNull Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493579;
    }


    @Override
    public int getMaxWidth() {
        // The product is truncated to an int, so a 1000 px window gives a width cap of 850 px.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        mContent = findViewById(R.id.content);
        sure = findViewById(2131297491);
        mContent.setText(content);

        sure.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            dismiss();
        });
    }
}
