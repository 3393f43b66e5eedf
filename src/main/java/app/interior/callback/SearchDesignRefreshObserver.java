/*
 * On refresh of the design search, lets the base observer run first, then replaces the whole
 * adapter list with the returned page and advances the fragment's page counter.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorSearchDesignFragment;

public class SearchDesignRefreshObserver extends AbstractLoadMoreFragment.PageRefreshObserver<InteriorDesignEntity> {
    public final InteriorSearchDesignFragment fragment;

    public SearchDesignRefreshObserver(InteriorSearchDesignFragment fragment) {
        // The observer is an inner class of the fragment's base class
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorDesignEntity> result) {
        super.onNext(result);
        // setNewData discards earlier rows, unlike the load-more path, which appends with addData.
        InteriorSearchDesignFragment.getAdapter(fragment).setNewData(result.getPageInfo().getList());
        InteriorSearchDesignFragment.getAndIncrementPage(fragment);
    }
}
