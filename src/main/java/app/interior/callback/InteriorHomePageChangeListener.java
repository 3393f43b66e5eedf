/*
 * Switches the visible child fragment of InteriorHomeFragment when a tab is selected, using the
 * fragment list indexed by tab position.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorHomeFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

import me.yokeyword.fragmentation.ISupportFragment;

public class InteriorHomePageChangeListener implements OnTabSelectListener {

    private final InteriorHomeFragment fragment;

    public InteriorHomePageChangeListener(InteriorHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // The fragment to hide is looked up by the stored tab index before that index is updated;
        // updating first would make it the same fragment as the one shown. Example: moving from
        // tab 0 to tab 2 shows index 2 and hides index 0.
        fragment.showHideFragment((ISupportFragment) InteriorHomeFragment.getFragments(fragment).get(position), (ISupportFragment) InteriorHomeFragment.getFragments(fragment).get(InteriorHomeFragment.getCurrentTab(fragment)));
        InteriorHomeFragment.setCurrentTab(fragment, position);
    }

    @Override
    public void onTabReselect(int position) {
        // do nothing
    }
}
