/*
 * Handles a refreshed first page of goods on the clue order entry screen. It runs the base refresh
 * handling, then shows the list with the flag true, and it empties the goods adapter when the
 * request fails.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.GoodsEntity;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

import java.util.ArrayList;
import java.util.List;

public class ClueGoodsRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<GoodsEntity> {
    public final ClueOrderEntryFragment fragment;

    public ClueGoodsRefreshCallback(ClueOrderEntryFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<GoodsEntity> result) {
        super.onNext(result);
        ClueOrderEntryFragment.showGoods(fragment, result, true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A new empty list replaces the adapter's data, so no rows from before the failure stay
        // visible.
        ClueOrderEntryFragment.getGoodsAdapter(fragment).setNewData(new ArrayList<>());
    }
}
