/*
 * On refresh of the company search, lets the base observer run first, then replaces the whole
 * adapter list with the returned page and advances the fragment's page counter.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorSearchCompanyFragment;

public class SearchCompanyRefreshObserver extends AbstractLoadMoreFragment.PageRefreshObserver<InteriorCompanyEntity> {
    public final InteriorSearchCompanyFragment fragment;

    public SearchCompanyRefreshObserver(InteriorSearchCompanyFragment fragment) {
        // The observer is an inner class of the fragment's base class
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorCompanyEntity> result) {
        super.onNext(result);
        // setNewData discards earlier rows, unlike the load-more path, which appends with addData.
        InteriorSearchCompanyFragment.getAdapter(fragment).setNewData(result.getPageInfo().getList());
        InteriorSearchCompanyFragment.getAndIncrementPage(fragment);
    }
}
