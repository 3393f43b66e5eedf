/*
 * Replaces the customer search list with a freshly loaded page through setNewData after the base
 * observer has handled it. It then calls nextPage, as the load-more callback also does after
 * appending.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerSearchFragment;

import java.util.List;

public class CustomerRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<CommunityCustomerBean> {
    public final CommunityCustomerSearchFragment fragment;

    public CustomerRefreshCallback(CommunityCustomerSearchFragment fragment) {
        // The fragment is the enclosing instance that the inner observer superclass needs.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<CommunityCustomerBean> customerBeans) {
        super.onNext(customerBeans);
        fragment.getAdapterOf().setNewData(customerBeans);
        fragment.nextPage();
    }
}
