/*
 * Handles the result of a pull-to-refresh or first load of integral orders. The adapter's data is
 * replaced with the returned list, and the page counter is then moved on, so a later load-more
 * continues after this first batch.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.community.CommunityIntegralOrderFragment;

import java.util.List;

public class CommunityIntegralOrderRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<IntegralOrderEntity> {
    public final CommunityIntegralOrderFragment communityIntegralOrderFragment;

    public CommunityIntegralOrderRefreshObserver(CommunityIntegralOrderFragment communityIntegralOrderFragment) {
        // This qualified super() call makes the fragment the enclosing instance of the inner
        // ListRefreshObserver.
        communityIntegralOrderFragment.super();
        this.communityIntegralOrderFragment = communityIntegralOrderFragment;
    }

    @Override
    public void onNext(List<IntegralOrderEntity> beans) {
        super.onNext(beans);
        // setNewData discards all previously shown rows, unlike addData in the load-more observer.
        CommunityIntegralOrderFragment.getAdapter(communityIntegralOrderFragment).setNewData(beans);
        CommunityIntegralOrderFragment.nextPage(communityIntegralOrderFragment);
    }
}
