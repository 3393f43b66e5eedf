/*
 * Handles a page of goods added by load-more on the clue order entry screen. The base observer
 * runs first, then the fragment shows the page with the flag false, where the refresh path passes
 * true.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.GoodsEntity;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

import java.util.List;

public class ClueGoodsLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<GoodsEntity> {
    public final ClueOrderEntryFragment fragment;

    public ClueGoodsLoadMoreCallback(ClueOrderEntryFragment fragment) {
        // The qualified superclass call makes this fragment the enclosing instance of the inner
        // observer class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<GoodsEntity> result) {
        super.onNext(result);
        ClueOrderEntryFragment.showGoods(fragment, result, false);
    }
}
