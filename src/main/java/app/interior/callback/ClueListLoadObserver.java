/*
 * Handles the first-page result of the clue list in the interior detail clue fragment. It replaces
 * the adapter's rows with the returned page, advances the page counter for later load-more calls
 * and shows the total clue count. On failure the count drops to 0.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailClueFragment;

/**
 * 加载
 */
public class ClueListLoadObserver extends AbstractLoadMoreFragment.PageRefreshObserver<ClueEntity> {

    public final InteriorDetailClueFragment fragment;

    public ClueListLoadObserver(InteriorDetailClueFragment fragment) {
        // PageRefreshObserver is an inner class of AbstractLoadMoreFragment, so the fragment is
        // passed as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<ClueEntity> value) {
        super.onNext(value);
        InteriorDetailClueFragment.getAdapter(fragment).setNewData(value.getPageInfo().getList());
        InteriorDetailClueFragment.nextPage(fragment);
        InteriorDetailClueFragment.showClueCountFor(fragment, value.getPageInfo().getTotal());
    }

    @Override
    public void onError(Throwable e) {
        // Rows already in the adapter stay as they were; only the count is reset.
        super.onError(e);
        InteriorDetailClueFragment.showClueCountFor(fragment, 0);
    }
}
