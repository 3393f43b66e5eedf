package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityIntegralOrderFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class CommunityIntegralOrderPopupListener implements XPopupCallback {
    public final CommunityIntegralOrderFragment communityIntegralOrderFragment;

    public CommunityIntegralOrderPopupListener(CommunityIntegralOrderFragment communityIntegralOrderFragment) {
        this.communityIntegralOrderFragment = communityIntegralOrderFragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        // Restores the arrow icon on the sort-by-time view once the popup closes. onShow() swaps in the
        // other icon while it is shown.
        TextViewUtils.setRightDrawable(CommunityIntegralOrderFragment.getSortTimeView(communityIntegralOrderFragment), 2131231027);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(CommunityIntegralOrderFragment.getSortTimeView(communityIntegralOrderFragment), 2131231031);
    }
}
