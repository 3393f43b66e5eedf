/*
 * Handles the result of loading the next page of integral orders. The new orders are appended to
 * the existing adapter data, and the fragment's page counter is then moved on for the following
 * request.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.community.CommunityIntegralOrderFragment;

import java.util.List;

public class CommunityIntegralOrderLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<IntegralOrderEntity> {
    public final CommunityIntegralOrderFragment communityIntegralOrderFragment;

    public CommunityIntegralOrderLoadMoreObserver(CommunityIntegralOrderFragment communityIntegralOrderFragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment, so this qualified
        // super() call binds the given fragment as its enclosing instance.
        communityIntegralOrderFragment.super();
        this.communityIntegralOrderFragment = communityIntegralOrderFragment;
    }

    @Override
    public void onNext(List<IntegralOrderEntity> beans) {
        // The base observer's handling runs before the rows are added.
        super.onNext(beans);
        // addData appends, so rows already shown stay in place. An empty list adds nothing, but
        // nextPage is still called.
        CommunityIntegralOrderFragment.getAdapter(communityIntegralOrderFragment).addData(beans);
        CommunityIntegralOrderFragment.nextPage(communityIntegralOrderFragment);
    }
}
