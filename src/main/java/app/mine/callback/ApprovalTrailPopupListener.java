/*
 * Does the same show and dismiss icon toggle as the audit-type callback, but on the view returned
 * by ApprovalTrailFragment.getFilterText, so the filter label's right drawable shows whether its
 * XPopup is open.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class ApprovalTrailPopupListener implements XPopupCallback {
    private final ApprovalTrailFragment approvalTrailFragment;

    public ApprovalTrailPopupListener(ApprovalTrailFragment approvalTrailFragment) {
        this.approvalTrailFragment = approvalTrailFragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onDismiss() {
        // On close, puts back the resource that onShow swapped out.
        TextViewUtils.setRightDrawable(ApprovalTrailFragment.getFilterText(approvalTrailFragment), 2131231027);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onShow() {
        // Opening the popup switches the icon; keep this resource paired with the one in
        // onDismiss.
        TextViewUtils.setRightDrawable(ApprovalTrailFragment.getFilterText(approvalTrailFragment), 2131231031);
    }
}
