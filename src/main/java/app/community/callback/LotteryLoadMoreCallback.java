/*
 * Appends a further page of lottery entries to the list after the base observer has handled it,
 * then calls nextPageNum.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.LotteryEntity;
import com.albelio.cloudmp.ui.community.SelectLotteryFragment;

import java.util.List;

public class LotteryLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<LotteryEntity> {
    public final SelectLotteryFragment fragment;

    public LotteryLoadMoreCallback(SelectLotteryFragment fragment) {
        // The fragment is the enclosing instance for the inner observer superclass.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<LotteryEntity> entities) {
        super.onNext(entities);
        fragment.getAdapterOf().addData(entities);
        fragment.nextPageNum();
    }
}
