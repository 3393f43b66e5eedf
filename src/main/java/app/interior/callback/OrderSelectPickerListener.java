/*
 * On a tab pick, shows the order-select child page at the new position, hides the page at the
 * stored selected index, then stores the new position.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorOrderSelectFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 探家 - 直签 - 选项变换监听
 */
public class OrderSelectPickerListener implements OnTabSelectListener {
    public final InteriorOrderSelectFragment fragment;

    public OrderSelectPickerListener(InteriorOrderSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // The page to hide is looked up before setSelectedIndex runs, so the stored index must
        // still be the old tab here.
        fragment.showHideFragment(InteriorOrderSelectFragment.getFragments(fragment)[position],
                InteriorOrderSelectFragment.getFragments(fragment)[InteriorOrderSelectFragment.getSelectedIndex(fragment)]
        );
        InteriorOrderSelectFragment.setSelectedIndex(fragment, position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
