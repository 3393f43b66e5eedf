/*
 * Keeps the filter arrow drawable on the clue order entry fragment in step with a popup, setting
 * one drawable when it shows and another when it dismisses.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class ClueOrderEntryPopupListener implements XPopupCallback {
    public final ClueOrderEntryFragment clueOrderEntryFragment;

    public ClueOrderEntryPopupListener(ClueOrderEntryFragment clueOrderEntryFragment) {
        this.clueOrderEntryFragment = clueOrderEntryFragment;
    }

    /**
     * Nothing needs to happen when the popup is created.
     */
    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        // The drawable is passed as a raw resource id.
        TextViewUtils.setRightDrawable(ClueOrderEntryFragment.getFilterArrowView(clueOrderEntryFragment), 2131231030);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the back key dismiss the popup.
        return false;
    }

    @Override
    public void onDismiss() {
        // Dismiss restores the other arrow drawable, whatever onShow set.
        TextViewUtils.setRightDrawable(ClueOrderEntryFragment.getFilterArrowView(clueOrderEntryFragment), 2131231026);
    }
}
