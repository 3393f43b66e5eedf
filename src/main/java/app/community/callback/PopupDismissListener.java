/*
 * Swaps the right-hand drawable on the works screen's overtime text while a popup is open, setting
 * one image on show and another on dismiss. Creation needs nothing.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityWorksFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupDismissListener implements XPopupCallback {
    public final CommunityWorksFragment fragment;

    public PopupDismissListener(CommunityWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(fragment.getOverTimeText(), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unconsumed here, so the popup's own handling
        // applies.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(fragment.getOverTimeText(), 2131231027);
    }
}
