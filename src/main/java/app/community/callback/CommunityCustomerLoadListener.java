/*
 * Replaces the community customer list with a freshly loaded batch after the inherited refresh
 * handling, then calls the fragment's nextPage step; the matching load-more listener appends
 * instead.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerFragment;

import java.util.List;

public class CommunityCustomerLoadListener extends AbstractLoadMoreFragment.ListRefreshObserver<CommunityCustomerBean> {

	public final CommunityCustomerFragment customerFragment;

	public CommunityCustomerLoadListener(CommunityCustomerFragment customerFragment) {
		customerFragment.super();
		this.customerFragment = customerFragment;
	}

	@Override
	public void onNext(List<CommunityCustomerBean> result) {
		super.onNext(result);
		// setNewData swaps the whole list, so an empty result clears the rows shown.
		CommunityCustomerFragment.getAdapterOf(this.customerFragment).setNewData(result);
		CommunityCustomerFragment.nextPage(this.customerFragment);
	}
}
