/*
 * Popup lifecycle callback for the community members screen that swaps the right drawable of the
 * charge-user view. One drawable resource is set while the popup is visible and another when it is
 * dismissed. onCreated does nothing. onBackPressed returns false, so the back press is not
 * reported as handled.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityMembersFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class CommunityMembersDialogListener implements XPopupCallback {

    public final CommunityMembersFragment communityMembersFragment;

    public CommunityMembersDialogListener(CommunityMembersFragment communityMembersFragment) {
        this.communityMembersFragment = communityMembersFragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(CommunityMembersFragment.getChargeUserView(communityMembersFragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(CommunityMembersFragment.getChargeUserView(communityMembersFragment), 2131231027);
    }
}
