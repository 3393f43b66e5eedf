/*
 * Handles the first page of the design list. It updates the designer and not-yet-audited counts,
 * replaces the adapter's rows and advances the page counter, so the next load-more asks for the
 * following page.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDesignListFragment;

import java.util.ArrayList;

/**
 * 刷新设计列表
 */
public class DesignListLoadObserver extends AbstractLoadMoreFragment.PageRefreshObserver<InteriorDesignEntity> {

    public final InteriorDesignListFragment fragment;

    public DesignListLoadObserver(InteriorDesignListFragment fragment) {
        // The fragment is the enclosing instance for the inner PageRefreshObserver class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorDesignEntity> value) {
        super.onNext(value);
        InteriorDesignListFragment.updateCountSummaryFor(fragment, value.getDesignerNum(), value.getNoAudited());
        InteriorDesignListFragment.getAdapter(fragment).setNewData(value.getPageInfo().getList());
        InteriorDesignListFragment.incrementPage(fragment);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On failure both counts read 0 and the list is emptied, so rows from an earlier load are
        // not left on screen.
        InteriorDesignListFragment.updateCountSummaryFor(fragment, "0", "0");
        InteriorDesignListFragment.getAdapter(fragment).setNewData(new ArrayList<>());
    }
}
