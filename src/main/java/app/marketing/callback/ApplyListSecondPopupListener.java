/*
 * Popup lifecycle listener tied to one apply-list fragment. It swaps the right-hand drawable on
 * the fragment's status text: one drawable id is set in onShow and a different one in onDismiss,
 * so the label tracks whether the popup is open.
 */
package app.marketing.callback;

import com.albelio.cloudmp.ui.marketing.ApplyListFragment;
import com.lxj.xpopup.interfaces.XPopupCallback;

import app.image.TextViewUtils;

public class ApplyListSecondPopupListener implements XPopupCallback {

    public final ApplyListFragment fragment;

    public ApplyListSecondPopupListener(ApplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not claim the back press for this listener.
        return false;
    }

    @Override
    public void onShow() {

        TextViewUtils.setRightDrawable(ApplyListFragment.getStatusText(fragment), 2131231031);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onDismiss() {

        TextViewUtils.setRightDrawable(ApplyListFragment.getStatusText(fragment), 2131231027);
    }
}
