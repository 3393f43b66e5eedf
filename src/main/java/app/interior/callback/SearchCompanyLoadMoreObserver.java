/*
 * Appends the next page of company search results after the base load-more handling runs, using
 * the fragment's page counter to tell a first load from a later one.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorSearchCompanyFragment;

public class SearchCompanyLoadMoreObserver extends AbstractLoadMoreFragment.LoadMoreObserver<InteriorCompanyEntity> {
    public final InteriorSearchCompanyFragment fragment;

    public SearchCompanyLoadMoreObserver(InteriorSearchCompanyFragment fragment) {
        // The observer is an inner class of the fragment's base class
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorCompanyEntity> result) {
        super.onNext(result);
        // At page 0 the list is not appended and the page is not advanced; only the empty view is
        // refreshed.
        if (InteriorSearchCompanyFragment.getPage(fragment) == 0) {
            InteriorSearchCompanyFragment.refreshEmptyView(fragment);
        } else {
            InteriorSearchCompanyFragment.getAdapter(fragment).addData(result.getPageInfo().getList());
            InteriorSearchCompanyFragment.getAndIncrementPage(fragment);
        }
    }
}
