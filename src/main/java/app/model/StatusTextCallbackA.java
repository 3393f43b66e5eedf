package app.model;

import android.widget.TextView;

import app.image.TextViewUtils;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class StatusTextCallbackA implements XPopupCallback {

    public final ChooserHelper owner;

    public final TextView statusView;

    public StatusTextCallbackA(ChooserHelper owner, TextView statusView) {
        this.owner = owner;
        this.statusView = statusView;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        // Swaps the right drawable on onShow() and restores it on dismiss; the ids are raw resource
        // ids.
        TextViewUtils.setRightDrawable(statusView, 2131231031);
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(statusView, 2131231027);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
