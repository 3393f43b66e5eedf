/*
 * Switches which child fragment is shown under the detail screen's tab bar, using the fragment's
 * stored current-tab index to find the child to hide.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class ClueDetailTabSelectListener implements OnTabSelectListener {

    public final ClueDetailNewFragment fragment;

    public ClueDetailTabSelectListener(ClueDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        // A negative index means no tab has been shown yet, so the first child is shown whatever
        // position was tapped.
        if(ClueDetailNewFragment.getCurrentTab(fragment) < 0){
            ClueDetailNewFragment.setCurrentTab(fragment, 0);
            fragment.showHideFragment(ClueDetailNewFragment.getTabFragments(fragment)[ClueDetailNewFragment.getCurrentTab(fragment)]);
        }else {
            // Shows the new child and hides the old one before the index is updated, because the
            // hide target is read from the old index; e.g. current 0, tap 2 shows child 2, hides
            // child 0, then stores 2.
            fragment.showHideFragment(ClueDetailNewFragment.getTabFragments(fragment)[position], ClueDetailNewFragment.getTabFragments(fragment)[ClueDetailNewFragment.getCurrentTab(fragment)]);
            ClueDetailNewFragment.setCurrentTab(fragment, position);
        }
        ClueDetailNewFragment.onTabChanged(fragment, position);
    }
}
