/*
 * Connects BottomBar tab events to MainFragment: selecting a tab switches from the previous tab's
 * fragment to the new one, and the other callbacks do nothing.
 */
package app.ui.listener;

import com.albelio.cloudmp.ui.MainFragment;
import com.albelio.cloudmp.widget.BottomBar;

public class TabSelectListener implements BottomBar.OnTabSelectedListener {

    public final MainFragment fragment;

    public TabSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position, int prevPosition) {
        // Both positions index the fragment array directly, so they must be in range. Selecting
        // tab 1 after tab 0 calls switchFragment(fragments[1], fragments[0]).
        fragment.switchFragment(MainFragment.getFragments(fragment)[position], MainFragment.getFragments(fragment)[prevPosition]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onTabClick(int position) {

    }
}
