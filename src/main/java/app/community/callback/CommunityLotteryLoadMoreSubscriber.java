/*
 * Appends the next page of lottery records. super.onNext runs first, then the rows are added to
 * the adapter and the fragment's page number is moved on.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.LotteryEntity;
import com.albelio.cloudmp.ui.community.CommunityLotteryFragment;

import java.util.List;

public class CommunityLotteryLoadMoreSubscriber
        extends AbstractLoadMoreFragment.ListLoadMoreObserver<LotteryEntity> {

    public final CommunityLotteryFragment fragment;

    public CommunityLotteryLoadMoreSubscriber(CommunityLotteryFragment fragment) {
        // The base observer is an inner class of AbstractLoadMoreFragment, so the fragment is
        // passed as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<LotteryEntity> result) {
        super.onNext(result);
        CommunityLotteryFragment.getLotteryAdapter(fragment).addData(result);
        // The page advances only after the rows are added, keeping the counter in step with the
        // pages shown.
        CommunityLotteryFragment.nextPageNum(this.fragment);
    }
}
