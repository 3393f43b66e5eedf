/*
 * Appends each load-more batch of customer trace records to the trace fragment's adapter after the
 * inherited handling, then calls nextPageNum on that fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityCustomerTraceBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailTraceFragment;

import java.util.List;

public class CustomerTraceAddListener extends AbstractLoadMoreFragment.ListLoadMoreObserver<CommunityCustomerTraceBean> {

	public final CommunityCustomerDetailTraceFragment customerTraceFragment;

	public CustomerTraceAddListener(CommunityCustomerDetailTraceFragment customerTraceFragment) {
		// The superclass is an inner class of the load-more fragment, so this call binds it to the
		// trace fragment.
		customerTraceFragment.super();
		this.customerTraceFragment = customerTraceFragment;
	}

	@Override
	public void onNext(List<CommunityCustomerTraceBean> result) {
		super.onNext(result);
		CommunityCustomerDetailTraceFragment.getTraceAdapter(this.customerTraceFragment).addData(result);
		CommunityCustomerDetailTraceFragment.nextPageNum(this.customerTraceFragment);
	}
}
