/*
 * Switches the visible member-detail child fragment when a tab is chosen, then updates the action
 * button for that tab position.
 */
package app.community.callback;

import android.support.design.widget.TabLayout;

import com.albelio.cloudmp.ui.community.MemberDetailFragment;

public class MemberDetailTabListener implements TabLayout.OnTabSelectedListener {

    public final MemberDetailFragment fragment;

    public MemberDetailTabListener(MemberDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // A negative stored index means nothing has been shown yet, so the index is set to 0 and
        // the first child is shown on its own, whatever position was reported.
        if (MemberDetailFragment.getSelectedTabIndex(this.fragment) < 0) {
            MemberDetailFragment.setSelectedTabIndex(this.fragment, 0);
            this.fragment.showHideFragment(
                    MemberDetailFragment.getChildFragments(this.fragment)[MemberDetailFragment.getSelectedTabIndex(this.fragment)]);
        } else {
            // Otherwise the new child is shown and the previously selected one is hidden before
            // the index is updated. For example, moving from tab 0 to tab 2 shows child 2, hides
            // child 0 and stores 2.
            this.fragment
                    .showHideFragment(MemberDetailFragment.getChildFragments(this.fragment)[position],
                            MemberDetailFragment.getChildFragments(this.fragment)[MemberDetailFragment.getSelectedTabIndex(this.fragment)]);
            MemberDetailFragment.setSelectedTabIndex(this.fragment, position);
        }
        // The action button is updated with the tab position in both branches.
        MemberDetailFragment.updateActionButton(this.fragment, position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
