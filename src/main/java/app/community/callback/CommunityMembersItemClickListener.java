/*
 * Handles taps on the community members list. A tap on the child view with id iv_report opens a
 * centered popup offering to dial that member's phone. A tap on the row itself opens the member's
 * detail screen from the parent fragment. Taps on any other child view do nothing.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityMembersFragment;
import com.albelio.cloudmp.ui.community.MemberDetailFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.util.PhoneUtils;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportFragment;

public class CommunityMembersItemClickListener extends OnItemClickListener {

    public final CommunityMembersFragment communityMembersFragment;

    public CommunityMembersItemClickListener(CommunityMembersFragment communityMembersFragment) {
        this.communityMembersFragment = communityMembersFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_report) {
            // ask for confirmation before dialing the member's phone
            XPopup.Builder builder = new XPopup.Builder(CommunityMembersFragment.getPopupContext(communityMembersFragment));
            // The popup shows the member's phone number with the dial label. The lambda reads the
            // adapter item again only when the action fires, so it dials whatever member is at
            // that position at that moment.
            BasePopupView popupView = new CenterHintPopupView(CommunityMembersFragment.getHintContext(communityMembersFragment),
                    CommunityMembersFragment.getMembersAdapter(communityMembersFragment).getItem(position).getPhone(), "拨打",
                    () -> PhoneUtils.dial(CommunityMembersFragment.getCallContext(communityMembersFragment), CommunityMembersFragment.getMembersAdapter(communityMembersFragment).getItem(position).getPhone()),
                    null, null);
            builder.asCustom(popupView);
            popupView.show();
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the parent is a SupportFragment; any other parent type throws
        // ClassCastException. With no parent fragment the tap is ignored. The member id is
        // converted to a String for newInstance.
        SupportFragment f = (SupportFragment) communityMembersFragment.getParentFragment();
        if (f != null) {
            f.start(MemberDetailFragment.newInstance(String.valueOf(CommunityMembersFragment.getMembersAdapter(communityMembersFragment).getItem(position).getId())));
        }
    }
}
