/*
 * Handles a load-more page of the mixed list. After the base observer runs, it updates the
 * counters from the result and appends the page's items instead of replacing them. It then
 * refreshes the empty state.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDiffListFragment;

public class DiffListMoreObserver extends AbstractLoadMoreFragment.LoadMoreObserver<InteriorCompanyEntity> {
    public final InteriorDiffListFragment diffListFragment;

    public DiffListMoreObserver(InteriorDiffListFragment diffListFragment) {
        // The qualified super call supplies the enclosing fragment that the inner LoadMoreObserver
        // class requires.
        diffListFragment.super();
        this.diffListFragment = diffListFragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorCompanyEntity> result) {
        super.onNext(result);
        InteriorDiffListFragment.updateCounts(diffListFragment, result.getDecorateNum(), result.getNoAudited());
        InteriorDiffListFragment.getAdapter(diffListFragment).addData(result.getPageInfo().getList());
        InteriorDiffListFragment.updateEmptyState(diffListFragment);
    }
}
