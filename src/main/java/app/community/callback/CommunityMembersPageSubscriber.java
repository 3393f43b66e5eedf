/*
 * Load-more observer for the members list. After the base load-more handling runs, the fetched
 * page is appended to the adapter's existing rows, and nextPage is called on the fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityMembersBean;
import com.albelio.cloudmp.ui.community.CommunityMembersFragment;

import java.util.List;

/**
 * 分页加载
 */
public class CommunityMembersPageSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<CommunityMembersBean> {

    public final CommunityMembersFragment communityMembersFragment;

    public CommunityMembersPageSubscriber(CommunityMembersFragment communityMembersFragment) {
        // The qualified super() call supplies this fragment as the enclosing instance that the
        // inner base observer class requires.
        communityMembersFragment.super();
        this.communityMembersFragment = communityMembersFragment;
    }

    @Override
    public void onNext(List<CommunityMembersBean> dataLists) {
        super.onNext(dataLists);
        CommunityMembersFragment.getMembersAdapter(communityMembersFragment).addData(dataLists);
        CommunityMembersFragment.nextPage(communityMembersFragment);
    }
}
