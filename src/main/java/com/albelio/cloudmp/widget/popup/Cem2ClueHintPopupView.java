/*
 * Shows a centered hint dialog with a given message, a cancel button and a confirm button, no
 * wider than 85% of the window. onCreate fills in the message and makes cancel a plain dismiss. It
 * makes confirm close the dialog and then run onSure, then applies fixed text sizes.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import app.image.TextViewUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class Cem2ClueHintPopupView extends CenterPopupView {

    public Context context;

    public String content;

    public Runnable onSure;

    public Cem2ClueHintPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public Cem2ClueHintPopupView(@NonNull Context context, String content, Runnable onSure) {
        super(context);
        this.context = context;
        this.content = content;
        this.onSure = onSure;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_cem2cluehint;
    }

    @Override
    public int getMaxWidth() {
        // Width cap is 85% of the window width, truncated to an int: a 1080-pixel window gives
        // 918.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        TextView mContentView = findViewById(R.id.content);
        TextView mCancelView = findViewById(R.id.cancel);
        TextView mSureView = findViewById(R.id.sure);

        mContentView.setText(content);

        // Without onSure the confirm view gets no click listener here, unlike cancel, which always
        // gets one.
        if(onSure != null){
            mSureView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismissWith(onSure);
            });
        }

        mCancelView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        // Sizes are applied after the text and listeners are set. The content and one other view
        // get 14, and both buttons plus one other view get 16.
        TextViewUtils.setTextSizeAll(14, new View[]{findViewById(R.id.content), findViewById(2131297532)});
        TextViewUtils.setTextSizeAll(16, new View[]{findViewById(2131297531), findViewById(R.id.cancel),
                findViewById(R.id.sure)});
    }
}
