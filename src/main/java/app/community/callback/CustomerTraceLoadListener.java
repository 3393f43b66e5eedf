/*
 * Replaces the customer trace list with a freshly loaded batch after the inherited refresh
 * handling, then calls nextPageNum on the trace fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityCustomerTraceBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailTraceFragment;

import java.util.List;

public class CustomerTraceLoadListener extends AbstractLoadMoreFragment.ListRefreshObserver<CommunityCustomerTraceBean> {

	public final CommunityCustomerDetailTraceFragment customerTraceFragment;

	public CustomerTraceLoadListener(CommunityCustomerDetailTraceFragment customerTraceFragment) {
		// Binds the inner superclass to the trace fragment instance.
		customerTraceFragment.super();
		this.customerTraceFragment = customerTraceFragment;
	}

	@Override
	public void onNext(List<CommunityCustomerTraceBean> result) {
		super.onNext(result);
		// setNewData swaps the whole list, so an empty result clears the rows shown.
		CommunityCustomerDetailTraceFragment.getTraceAdapter(this.customerTraceFragment).setNewData(result);
		CommunityCustomerDetailTraceFragment.nextPageNum(this.customerTraceFragment);
	}
}
