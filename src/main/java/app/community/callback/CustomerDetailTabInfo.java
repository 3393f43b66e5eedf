package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityCustomerDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Tab entry that supplies only a title; getTabSelectedIcon() and getTabUnselectedIcon() return 0.
 */
public class CustomerDetailTabInfo implements CustomTabEntity {

	public final CommunityCustomerDetailFragment customerDetailFragment;
	public final String tabTitle;

	public CustomerDetailTabInfo(CommunityCustomerDetailFragment customerDetailFragment, String title) {
		this.customerDetailFragment = customerDetailFragment;
		tabTitle = title;
	}

	@Override
	public String getTabTitle() {
		return this.tabTitle;
	}

	@Override
	public int getTabSelectedIcon() {
		// Zero is returned here, with the same value from getTabUnselectedIcon().
		return 0;
	}

	@Override
	public int getTabUnselectedIcon() {
		return 0;
	}
}
