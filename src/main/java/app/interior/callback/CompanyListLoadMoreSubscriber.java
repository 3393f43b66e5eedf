/*
 * Handles each further page of company results for InteriorCompanyListFragment. After the base
 * observer has run, it updates the two count texts, appends the page's rows to the adapter and
 * advances the fragment's page counter.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorCompanyListFragment;

public class CompanyListLoadMoreSubscriber extends AbstractLoadMoreFragment.LoadMoreObserver<InteriorCompanyEntity> {

    public final InteriorCompanyListFragment fragment;

    public CompanyListLoadMoreSubscriber(InteriorCompanyListFragment fragment) {
        // LoadMoreObserver is a non-static inner class, so this qualified super call binds the
        // fragment as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorCompanyEntity> data) {
        super.onNext(data);

        InteriorCompanyListFragment.updateCountText(fragment, data.getDecorateNum(), data.getNoAudited());

        // addData appends to the rows already shown, unlike the refresh observer, which replaces
        // them.
        InteriorCompanyListFragment.getAdapter(fragment).addData(data.getPageInfo().getList());
        InteriorCompanyListFragment.nextPage(fragment);
    }

}
