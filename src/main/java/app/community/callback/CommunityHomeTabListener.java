/*
 * Switches the community home screen's visible child page when a tab is selected, then shows or
 * hides the filter layout and the service button for the new tab index. Unselect and reselect
 * events are ignored.
 */
package app.community.callback;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.albelio.cloudmp.ui.community.CommunityHomeFragment;

import app.model.SpHelper;

/**
 * 主页tab
 */
public class CommunityHomeTabListener implements TabLayout.OnTabSelectedListener {

    private final CommunityHomeFragment fragment;

    public CommunityHomeTabListener(CommunityHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        // Shows the page at the new index and hides the one at the stored current tab, so this has
        // to run before setCurrentTab overwrites that index.
        fragment.showHideFragment(fragment.getPages()[index], fragment.getPages()[fragment.getCurrentTab()]);
        fragment.setCurrentTab(index);
        // The filter shows only on tab 1, and only when the selected shop's org id equals the
        // stored user's store id. The service button shows only on tab 2.
        fragment.getFilterLayout().setVisibility(fragment.getSelectedShop().getOrgId() == SpHelper.getUserInfo().getStoreId() && index==1 ? View.VISIBLE : View.GONE);
        fragment.getServiceButton().setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
