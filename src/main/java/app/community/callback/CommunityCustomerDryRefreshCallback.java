/*
 * Replaces the dry-detail list with a freshly loaded first page. If a method id is selected, it
 * then scrolls to the item whose working method matches that id.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityCustomerDryBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailDryFragment;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class CommunityCustomerDryRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<CommunityCustomerDryBean> {
    public final CommunityCustomerDetailDryFragment dryDetailFragment;

    public CommunityCustomerDryRefreshCallback(CommunityCustomerDetailDryFragment fragment) {
        fragment.super();
        dryDetailFragment = fragment;
    }

    @Override
    public void onNext(List<CommunityCustomerDryBean> dryBeans) {
        super.onNext(dryBeans);
        // Turned off after super.onNext, so it overrides whatever load-more state the base
        // observer may set.
        CommunityCustomerDetailDryFragment.getRefreshLayout(dryDetailFragment).setEnableLoadMore(false);
        CommunityCustomerDetailDryFragment.getAdapter(dryDetailFragment).setNewData(dryBeans);
        CommunityCustomerDetailDryFragment.updateEmptyState(dryDetailFragment);
        // Scrolls only to the first match: with ids A,B,B and selection B it scrolls to index 1.
        // An empty list or no match causes no scroll.
        if (!StringUtils.isEmpty(CommunityCustomerDetailDryFragment.getSelectedMethodId(dryDetailFragment))) {
            for (int i = 0; i < dryBeans.size(); i++) {
                if (CommunityCustomerDetailDryFragment.getSelectedMethodId(dryDetailFragment).equals(dryBeans.get(i).getWorkingMethodId())) {
                    CommunityCustomerDetailDryFragment.getRecyclerView(dryDetailFragment).smoothScrollToPosition(i);
                    break;
                }
            }
        }
    }


}
