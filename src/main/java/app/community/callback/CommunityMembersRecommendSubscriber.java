/*
 * Passes fetched recommendations to the community members fragment, then opens its charge-user
 * popup.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.RecommendBean;
import com.albelio.cloudmp.ui.community.CommunityMembersFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class CommunityMembersRecommendSubscriber extends DefaultResultCallback<List<RecommendBean>> {

    public final CommunityMembersFragment communityMembersFragment;

    public CommunityMembersRecommendSubscriber(CommunityMembersFragment communityMembersFragment) {
        this.communityMembersFragment = communityMembersFragment;
    }

    @Override
    public void onNext(List<RecommendBean> recommendBeanList) {
        // The list is stored on the fragment before showChargeUserPopup is called, so the fresh
        // list is already set on the fragment when that call runs.
        CommunityMembersFragment.setRecommendList(communityMembersFragment, recommendBeanList);
        CommunityMembersFragment.showChargeUserPopup(communityMembersFragment);
    }
}
