/*
 * Replaces the lottery list with freshly loaded entries after the base observer has handled them,
 * then calls nextPageNum just as the load-more callback does.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.LotteryEntity;
import com.albelio.cloudmp.ui.community.SelectLotteryFragment;

import java.util.List;

public class LotteryRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<LotteryEntity> {
    public final SelectLotteryFragment fragment;

    public LotteryRefreshCallback(SelectLotteryFragment fragment) {
        // Supplies the fragment as the enclosing instance of the inner superclass.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<LotteryEntity> entities) {
        super.onNext(entities);
        fragment.getAdapterOf().setNewData(entities);
        fragment.nextPageNum();
    }
}
