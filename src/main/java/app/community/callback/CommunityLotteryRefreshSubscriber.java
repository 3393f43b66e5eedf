/*
 * Replaces the lottery list with a freshly loaded page. After the base refresh observer's onNext,
 * setNewData swaps out the adapter's rows and the fragment's page number is advanced for the next
 * load-more.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.LotteryEntity;
import com.albelio.cloudmp.ui.community.CommunityLotteryFragment;

import java.util.List;

public class CommunityLotteryRefreshSubscriber
        extends AbstractLoadMoreFragment.ListRefreshObserver<LotteryEntity> {

    public final CommunityLotteryFragment fragment;

    public CommunityLotteryRefreshSubscriber(CommunityLotteryFragment fragment) {
        // This is a qualified super call: the fragment becomes the enclosing instance of the inner
        // base observer.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<LotteryEntity> result) {
        super.onNext(result);
        CommunityLotteryFragment.getLotteryAdapter(fragment).setNewData(result);
        // The page counter moves on here just as in the load-more path, so both paths share one
        // counter.
        CommunityLotteryFragment.nextPageNum(this.fragment);
    }
}
