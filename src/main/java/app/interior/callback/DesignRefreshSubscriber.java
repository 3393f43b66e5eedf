/*
 * Handles the first page of designers for InteriorDetailDesignFragment: it replaces the adapter's
 * data, advances the page, and fills a summary line with the total, approved and pending designer
 * counts taken from the response. On failure the same line is shown with all three counts set to
 * zero.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailDesignFragment;

public class DesignRefreshSubscriber extends AbstractLoadMoreFragment.PageRefreshObserver<InteriorDesignEntity> {

    private final InteriorDetailDesignFragment fragment;

    public DesignRefreshSubscriber(InteriorDetailDesignFragment fragment) {
        // Binds this observer to the fragment as its enclosing AbstractLoadMoreFragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorDesignEntity> response) {
        super.onNext(response);
        InteriorDetailDesignFragment.getDesignAdapter(fragment).setNewData(response.getPageInfo().getList());
        InteriorDetailDesignFragment.nextPage(fragment);

        // The summary layout is made visible on success and in onError, so the counts line appears
        // whether the refresh succeeds or fails.
        InteriorDetailDesignFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
        InteriorDetailDesignFragment.getEmptyText(fragment).setText(String.format("共%s位设计师，审核通过%s位，待审核%s位", response.getDesignerNum(), response.getAudited(), response.getNoAudited()));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        InteriorDetailDesignFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
        InteriorDetailDesignFragment.getEmptyText(fragment).setText("共0位设计师，审核通过0位，待审核0位");
    }
}
