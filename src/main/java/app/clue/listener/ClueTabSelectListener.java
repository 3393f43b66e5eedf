/*
 * Switches ClueFragment's visible child fragment when a tab is chosen. It shows the fragment at
 * the new position and hides the one at the stored selected index.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.ClueFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class ClueTabSelectListener implements OnTabSelectListener {
    public final ClueFragment fragment;

    public ClueTabSelectListener(ClueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        ClueFragment fragment = this.fragment;
        // The fragment to hide is looked up before setSelectedTab changes the index. Swapping
        // these two lines would hide the newly shown fragment.
        fragment.showHideFragment(ClueFragment.getFragments(fragment).get(position), ClueFragment.getFragments(this.fragment).get(ClueFragment.getSelectedTab(this.fragment)));
        ClueFragment.setSelectedTab(this.fragment, position);
    }
}
