/*
 * Appends each further design page to the list adapter and advances the page counter, after the
 * base load-more observer has run.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDesignListFragment;

/**
 * 加载更多
 */
public class DesignListMoreObserver extends AbstractLoadMoreFragment.LoadMoreObserver<InteriorDesignEntity> {

    public final InteriorDesignListFragment fragment;

    public DesignListMoreObserver(InteriorDesignListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorDesignEntity> value) {
        super.onNext(value);
        // The designer and unaudited counts are refreshed from every page too, so the summary
        // follows the latest figures the server returns while scrolling.
        InteriorDesignListFragment.updateCountSummaryFor(fragment, value.getDesignerNum(), value.getNoAudited());
        InteriorDesignListFragment.getAdapter(fragment).addData(value.getPageInfo().getList());
        InteriorDesignListFragment.incrementPage(fragment);
    }
}
