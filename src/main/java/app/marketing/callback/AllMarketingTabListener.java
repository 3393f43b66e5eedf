/*
 * Switches the marketing screen between its two child fragments when a tab is selected.
 * Reselecting a tab does nothing.
 */
package app.marketing.callback;

import com.albelio.cloudmp.ui.marketing.AllMarketingFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class AllMarketingTabListener implements OnTabSelectListener{

    public final AllMarketingFragment fragment;

    public AllMarketingTabListener(AllMarketingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        // Position 0 shows fragment 0 and hides fragment 1. Every other position shows fragment 1
        // and hides fragment 0, so only two tabs are told apart.
        fragment.showHideFragment(position == 0 ? AllMarketingFragment.getFragments(fragment)[0]: AllMarketingFragment.getFragments(fragment)[1],
                position == 0 ? AllMarketingFragment.getFragments(fragment)[1]: AllMarketingFragment.getFragments(fragment)[0]);
    }
}
