/*
 * Appends each further page of dry items to the dry-detail fragment's adapter, then lets the
 * fragment update its empty-state view.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityCustomerDryBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailDryFragment;

import java.util.List;

public class CommunityCustomerDryLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<CommunityCustomerDryBean> {
    public final CommunityCustomerDetailDryFragment dryDetailFragment;

    public CommunityCustomerDryLoadMoreCallback(CommunityCustomerDetailDryFragment fragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment, so this qualified
        // super call makes the fragment its enclosing instance.
        fragment.super();
        dryDetailFragment = fragment;
    }

    @Override
    public void onNext(List<CommunityCustomerDryBean> dryBeans) {
        super.onNext(dryBeans);
        CommunityCustomerDetailDryFragment.getAdapter(dryDetailFragment).addData(dryBeans);
        CommunityCustomerDetailDryFragment.updateEmptyState(dryDetailFragment);
    }
}
