/*
 * Shows a centered dialog with one text field for a phone number: the provide button closes the
 * dialog and then hands the typed text to the registered listener, the cancel button only closes
 * it, and the soft keyboard opens on the field once the dialog is shown.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class ContactPhoneInputPopupView extends CenterPopupView {

    public Context context;
    public EditText mContent;
    public onContactPhoneInputListener listener;

    public ContactPhoneInputPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493526;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 85% of the window, e.g. 918 px on a window 1080 px wide.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        mContent = findViewById(R.id.content);
        TextView tvCancel = findViewById(2131296449);
        TextView tvProvide = findViewById(2131297491);
        tvProvide.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The text is read inside the dismiss callback, after the dialog has closed; the
            // listener is used here without a null check, so setListener has to be called before
            // the provide button is tapped.
            dismissWith(() -> listener.onContactPhoneInput(mContent.getText().toString()));
        });
        tvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }

    @Override
    public void onShow() {
        KeyboardUtils.showSoftInput(mContent);
    }

    public void setListener(onContactPhoneInputListener listener) {
        this.listener = listener;
    }

    public interface onContactPhoneInputListener {
        void onContactPhoneInput(String phone);
    }

}
