/*
 * Appends the next page of design search results after the base load-more handling runs, using the
 * fragment's page counter to tell a first load from a later one.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorSearchDesignFragment;

public class SearchDesignLoadMoreObserver extends AbstractLoadMoreFragment.LoadMoreObserver<InteriorDesignEntity> {
    public final InteriorSearchDesignFragment fragment;

    public SearchDesignLoadMoreObserver(InteriorSearchDesignFragment fragment) {
        // The observer is an inner class of the fragment's base class
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorDesignEntity> result) {
        super.onNext(result);
        // At page 0 the list is not appended and the page is not advanced; only the empty view is
        // refreshed.
        if (InteriorSearchDesignFragment.getPage(fragment) == 0) {
            InteriorSearchDesignFragment.refreshEmptyView(fragment);
        } else {
            InteriorSearchDesignFragment.getAdapter(fragment).addData(result.getPageInfo().getList());
            InteriorSearchDesignFragment.getAndIncrementPage(fragment);
        }
    }
}
