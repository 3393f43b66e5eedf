/*
 * Appends each further page of customer search results to the list after the base observer has
 * handled it, then moves the fragment on with nextPage.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerSearchFragment;

import java.util.List;

public class CustomerLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<CommunityCustomerBean> {
    public final CommunityCustomerSearchFragment fragment;

    public CustomerLoadMoreCallback(CommunityCustomerSearchFragment fragment) {
        // Qualified superclass constructor call: the fragment becomes the enclosing instance of
        // the inner observer class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<CommunityCustomerBean> customerBeans) {
        super.onNext(customerBeans);
        fragment.getAdapterOf().addData(customerBeans);
        fragment.nextPage();
    }
}
