/*
 * Flips the arrow at the right of the fragment's status view, pointing it up while the attached
 * popup is showing and back down once the popup is dismissed. The creation callback does nothing.
 */
package app.community.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityIntegralAuditFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 积分审核弹窗监听
 */
public class IntegralAuditPopupAltListener implements XPopupCallback {

    private final CommunityIntegralAuditFragment fragment;

    public IntegralAuditPopupAltListener(CommunityIntegralAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(fragment.getStatusView(), R.mipmap.icon_arrow_up);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not consume the back press, so the popup's default back handling
        // applies.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(fragment.getStatusView(), R.mipmap.icon_arrow_down);
    }
}
