/*
 * Shows a centred hint popup with a message and a checkbox. The cancel button only closes it. The
 * confirm button does something only once setListener has supplied a callback: it closes the popup
 * and then reports the negated checkbox state. Both buttons first pass the click to VdsAgent.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.CheckBox;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.wwapi.R;

import com.lxj.xpopup.util.XPopupUtils;

public class ShowAgainHintPopupView extends CenterPopupView {

    public Context context;
    public String content;
    public CheckBox mCbRepeat;
    public onRepeatListener listener;

    public ShowAgainHintPopupView(@NonNull Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493564;
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup width at 85% of the window width, truncated to int; a 1080 px wide window
        // gives 918 px.
        return (int) (XPopupUtils.getWindowWidth(context) * .85f);
    }

    @Override
    public void onCreate() {
        TextView tvContent = findViewById(R.id.content);
        tvContent.setText(content);
        // Kept in a field because the confirm handler reads the checkbox state at the moment of
        // the tap, not at creation.
        mCbRepeat = findViewById(R.id.cb_repeat);

        findViewById(R.id.btn_cancle).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        TextView tvCommit = findViewById(R.id.btn_sure);
        tvCommit.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // With no listener set, tapping confirm leaves the popup open and does nothing else.
            if (listener != null) {
                // an unchecked box means the hint keeps showing
                dismissWith(() -> listener.onRepeat(!mCbRepeat.isChecked()));
            }
        });

    }

    @FunctionalInterface
    public interface onRepeatListener {

        /**
         * isRepeat is true when the checkbox was left unchecked at the moment confirm was tapped.
         */
        void onRepeat(boolean isRepeat);
    }

    public void setListener(onRepeatListener listener) {
        this.listener = listener;
    }
}
