/*
 * Appends each further page of community customers to the fragment's adapter once the inherited
 * load-more handling has run, then calls the fragment's nextPage step.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerFragment;

import java.util.List;

public class CommunityCustomerAddListener extends AbstractLoadMoreFragment.ListLoadMoreObserver<CommunityCustomerBean> {

	public final CommunityCustomerFragment customerFragment;

	public CommunityCustomerAddListener(CommunityCustomerFragment customerFragment) {
		// The superclass is an inner class of the load-more fragment, so this qualified call binds
		// it to the given fragment instance.
		customerFragment.super();
		this.customerFragment = customerFragment;
	}

	@Override
	public void onNext(List<CommunityCustomerBean> result) {
		super.onNext(result);
		CommunityCustomerFragment.getAdapterOf(this.customerFragment).addData(result);
		CommunityCustomerFragment.nextPage(this.customerFragment);
	}
}
