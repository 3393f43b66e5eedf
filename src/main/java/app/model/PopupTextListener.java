/*
 * XPopup callback bound to one TextView that swaps its right-hand drawable. One resource is shown
 * while the popup is visible, and another is restored when the popup is dismissed.
 */
package app.model;

import android.widget.TextView;

import com.lxj.xpopup.interfaces.XPopupCallback;

import app.image.TextViewUtils;

public final class PopupTextListener implements XPopupCallback {

    public final TextView textView;

    public PopupTextListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(textView, 2131231030);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(textView, 2131231026);
    }
}
