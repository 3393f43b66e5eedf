/*
 * Popup lifecycle callback for the community members screen that swaps the right drawable of the
 * order-by view. One drawable resource is set while the popup is shown and another once it is
 * dismissed. onCreated is empty. onBackPressed returns false, so the back press is not reported as
 * handled.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityMembersFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class CommunityMembersPopupListener implements XPopupCallback {

    public final CommunityMembersFragment communityMembersFragment;

    public CommunityMembersPopupListener(CommunityMembersFragment communityMembersFragment) {
        this.communityMembersFragment = communityMembersFragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(CommunityMembersFragment.getOrderByView(communityMembersFragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(CommunityMembersFragment.getOrderByView(communityMembersFragment), 2131231027);
    }
}
