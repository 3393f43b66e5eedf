/*
 * Swaps the old-user detail's content when a tab is chosen and shows the action buttons that
 * belong to the new tab. The fragment's stored tab index tells which content is being left.
 * Reselecting a tab does nothing.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorDiffOldUserDetailFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.model.SpHelper;

public class DiffOldUserTabListener implements OnTabSelectListener {

    public final InteriorDiffOldUserDetailFragment fragment;

    public DiffOldUserTabListener(InteriorDiffOldUserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {

        // The old index must be read before setTabIndex below. For example, going from tab 0 to
        // tab 2 passes fragments[2] first and fragments[0] second.
        fragment.updateTabContent(
                InteriorDiffOldUserDetailFragment.getFragments(fragment)[position],
                InteriorDiffOldUserDetailFragment.getFragments(fragment)[InteriorDiffOldUserDetailFragment.getTabIndex(fragment)]);
        InteriorDiffOldUserDetailFragment.setTabIndex(fragment,position);
        // first tab offers adding a follow-up, third tab adding a clue when permitted
        InteriorDiffOldUserDetailFragment.getTvAddFollow(fragment).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // On tab 1, or on any tab beyond 2, both buttons are hidden.
        InteriorDiffOldUserDetailFragment.getTvAddClue(fragment).setVisibility(
                position == 2 && SpHelper.getMenu().isCule_insert() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onTabReselect(int position) {

    }

}
