/*
 * Toggles the right drawable of the view returned by ApprovalTrailFragment.getAuditTypeText as an
 * XPopup opens and closes, so the icon shows whether the audit-type popup is open.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class ApprovalTrailAuditTypePopupCallback implements XPopupCallback {
    private final ApprovalTrailFragment approvalTrailFragment;

    public ApprovalTrailAuditTypePopupCallback(ApprovalTrailFragment approvalTrailFragment) {
        this.approvalTrailFragment = approvalTrailFragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onDismiss() {
        // Runs after the popup closes and puts back the resource that onShow replaced.
        TextViewUtils.setRightDrawable(ApprovalTrailFragment.getAuditTypeText(approvalTrailFragment), 2131231027);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onShow() {
        // Set when the popup appears; onDismiss must use the matching resource to undo it.
        TextViewUtils.setRightDrawable(ApprovalTrailFragment.getAuditTypeText(approvalTrailFragment), 2131231031);
    }
}
