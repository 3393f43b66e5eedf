/*
 * Swaps the visible child fragment of the company home page when a tab is selected. It keeps the
 * fragment's selectedTab index in step with the tab layout.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorCompanyHomeFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

import me.yokeyword.fragmentation.ISupportFragment;

public class CompanyHomePageListener implements OnTabSelectListener {
    public final InteriorCompanyHomeFragment homeFragment;

    public CompanyHomePageListener(InteriorCompanyHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onTabSelect(int i) {
        // Fragments come from a list and are cast to ISupportFragment. The fragment to hide is
        // found with the old selectedTab, so that value must be read before setSelectedTab runs.
        homeFragment.showHideFragment((ISupportFragment) InteriorCompanyHomeFragment.getFragments(homeFragment).get(i),
                (ISupportFragment) InteriorCompanyHomeFragment.getFragments(homeFragment).get(InteriorCompanyHomeFragment.getSelectedTab(homeFragment))
        );
        InteriorCompanyHomeFragment.setSelectedTab(homeFragment, i);
    }

    @Override
    public void onTabReselect(int i) {

    }
}
