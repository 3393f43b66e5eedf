/*
 * Handles the first page of a company list refresh. On success it updates the counts, replaces the
 * adapter's rows with this page and advances the page counter, so a following load-more asks for
 * the next page. On error it resets both counts to "0" and empties the list without touching the
 * page counter.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorCompanyListFragment;

import java.util.ArrayList;

public class CompanyListRefreshSubscriber extends AbstractLoadMoreFragment.PageRefreshObserver<InteriorCompanyEntity> {

    public final InteriorCompanyListFragment fragment;

    public CompanyListRefreshSubscriber(InteriorCompanyListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorCompanyEntity> data) {
        super.onNext(data);

        InteriorCompanyListFragment.updateCountText(fragment,data.getDecorateNum(), data.getNoAudited());

        // setNewData replaces the rows, discarding anything loaded from earlier pages.
        InteriorCompanyListFragment.getAdapter(fragment).setNewData(data.getPageInfo().getList());
        InteriorCompanyListFragment.nextPage(fragment);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        InteriorCompanyListFragment.updateCountText(fragment,"0", "0");
        InteriorCompanyListFragment.getAdapter(fragment).setNewData(new ArrayList<>());
    }
}
