/*
 * Switches the company detail page's child fragments when a tab is selected. It also sets which
 * action buttons are visible for that tab, reading the menu permissions from SpHelper on every
 * selection.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorCompanyDetailFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.model.SpHelper;

public class CompanyDetailPageListener implements OnTabSelectListener {
    public final InteriorCompanyDetailFragment detailFragment;

    public CompanyDetailPageListener(InteriorCompanyDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onTabSelect(int i) {
        // The old currentTab is still needed to find the fragment to hide, so showHideFragment
        // must run before setCurrentTab.
        detailFragment.showHideFragment(InteriorCompanyDetailFragment.getFragments(detailFragment)[i], InteriorCompanyDetailFragment.getFragments(detailFragment)[InteriorCompanyDetailFragment.getCurrentTab(detailFragment)]);
        InteriorCompanyDetailFragment.setCurrentTab(detailFragment, i);
        boolean canEditDesigner = SpHelper.getMenu().isDesigner_detail_insert() || SpHelper.getMenu().isDesigner_invitation();

        // The designer button shows only on tab 1 with either designer permission. The
        // change-record button shows only on tab 0, and the clue button only on tab 3 with its
        // permission.
        InteriorCompanyDetailFragment.getDesignerButton(detailFragment).setVisibility((i == 1 && canEditDesigner) ?
                View.VISIBLE : View.GONE);
        InteriorCompanyDetailFragment.getChangeRecordButton(detailFragment).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        InteriorCompanyDetailFragment.getClueButton(detailFragment).setVisibility(i == 3 && SpHelper.getMenu().isCule_insert() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabReselect(int i) {
    }
}
