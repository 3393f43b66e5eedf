package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityIntegralAuditFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Description: popup显示和消失时切换右侧的图标
 */
public class CommunityIntegralAuditPopupListener implements XPopupCallback {
    public final CommunityIntegralAuditFragment integralAuditFragment;

    public CommunityIntegralAuditPopupListener(CommunityIntegralAuditFragment integralAuditFragment) {
        this.integralAuditFragment = integralAuditFragment;
    }

    /**
     * Always returns false, and onCreated() does nothing.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        // Restores the arrow icon on the apply-user view once the popup closes. onShow() swaps in the
        // other icon while it is shown.
        TextViewUtils.setRightDrawable(CommunityIntegralAuditFragment.getApplyUserView(integralAuditFragment), 2131231027);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(CommunityIntegralAuditFragment.getApplyUserView(integralAuditFragment), 2131231031);
    }
}
