/*
 * Handles a page refresh of the mixed list. After the base page observer runs, it updates the two
 * counters from the result, replaces the adapter data and refreshes the empty state. On error it
 * sets both counters to "0" and clears the list.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDiffListFragment;

import java.util.ArrayList;

public class DiffListLoadObserver extends AbstractLoadMoreFragment.PageRefreshObserver<InteriorCompanyEntity> {
    public final InteriorDiffListFragment diffListFragment;

    public DiffListLoadObserver(InteriorDiffListFragment diffListFragment) {
        // PageRefreshObserver is an inner class, so the enclosing fragment instance is supplied
        // through the qualified super call.
        diffListFragment.super();
        this.diffListFragment = diffListFragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorCompanyEntity> result) {
        super.onNext(result);
        InteriorDiffListFragment.updateCounts(diffListFragment, result.getDecorateNum(), result.getNoAudited());
        InteriorDiffListFragment.getAdapter(diffListFragment).setNewData(result.getPageInfo().getList());
        InteriorDiffListFragment.updateEmptyState(diffListFragment);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        InteriorDiffListFragment.updateCounts(diffListFragment, "0", "0");
        InteriorDiffListFragment.getAdapter(diffListFragment).setNewData(new ArrayList<>());
    }
}
