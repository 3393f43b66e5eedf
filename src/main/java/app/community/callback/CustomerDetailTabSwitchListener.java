/*
 * Switches between the customer detail screen's two child fragments when a tab is chosen, showing
 * one and hiding the other.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityCustomerDetailFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class CustomerDetailTabSwitchListener implements OnTabSelectListener {

	public final CommunityCustomerDetailFragment customerDetailFragment;

	public CustomerDetailTabSwitchListener(CommunityCustomerDetailFragment customerDetailFragment) {
		this.customerDetailFragment = customerDetailFragment;
	}

	@Override
	public void onTabSelect(int position) {
		// Tab 0 shows child 0 and hides child 1. Every other position shows child 1 and hides
		// child 0, so the child array needs at least two entries.
		if (position == 0) {
			this.customerDetailFragment.showHideFragment(CommunityCustomerDetailFragment.getChildFragments(this.customerDetailFragment)[0],
					CommunityCustomerDetailFragment.getChildFragments(this.customerDetailFragment)[1]);
		} else {
			this.customerDetailFragment.showHideFragment(CommunityCustomerDetailFragment.getChildFragments(this.customerDetailFragment)[1],
					CommunityCustomerDetailFragment.getChildFragments(this.customerDetailFragment)[0]);
		}
	}

	/**
	 * Nothing happens in onTabReselect(int).
	 */
	@Override
	public void onTabReselect(int position) {

	}
}
