/*
 * Refresh observer for the members list. After the base refresh handling runs, the fetched page
 * replaces all adapter data, and nextPage is called on the fragment so the following load
 * continues from there.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityMembersBean;
import com.albelio.cloudmp.ui.community.CommunityMembersFragment;

import java.util.List;

/**
 * 刷新
 */
public class CommunityMembersLoadSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<CommunityMembersBean> {

    public final CommunityMembersFragment communityMembersFragment;

    public CommunityMembersLoadSubscriber(CommunityMembersFragment communityMembersFragment) {
        // This is the Java syntax for calling the constructor of an inner (non-static) superclass
        // with an explicit enclosing instance, which binds the base observer to this fragment.
        communityMembersFragment.super();
        this.communityMembersFragment = communityMembersFragment;
    }

    @Override
    public void onNext(List<CommunityMembersBean> dataLists) {
        super.onNext(dataLists);
        CommunityMembersFragment.getMembersAdapter(communityMembersFragment).setNewData(dataLists);
        CommunityMembersFragment.nextPage(communityMembersFragment);
    }
}
