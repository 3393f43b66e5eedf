/*
 * Switches the visible child fragment of the friend detail screen when a tab is selected and shows
 * only the header actions that belong to that tab.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorDiffFriendDetailFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.model.SpHelper;

public class DiffFriendTabSelectListener implements OnTabSelectListener {
    public final InteriorDiffFriendDetailFragment fragment;

    public DiffFriendTabSelectListener(InteriorDiffFriendDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // The current tab is read before it is updated, so the old tab's fragment is hidden while
        // the new one is shown.
        fragment.showHideFragment(InteriorDiffFriendDetailFragment.getTabFragments(fragment)[position], InteriorDiffFriendDetailFragment.getTabFragments(fragment)[InteriorDiffFriendDetailFragment.getCurrentTab(fragment)]);
        InteriorDiffFriendDetailFragment.setCurrentTab(fragment, position);
        InteriorDiffFriendDetailFragment.getFirstTabActionView(fragment).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The add-clue view shows only on the third tab, index 2, and only if the menu permission
        // allows it.
        InteriorDiffFriendDetailFragment.getAddClueView(fragment).setVisibility(position == 2 && SpHelper.getMenu().isCule_insert() ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
