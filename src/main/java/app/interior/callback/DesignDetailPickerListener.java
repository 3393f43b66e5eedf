/*
 * Keeps the design detail screen's child pages and action views in step with the selected tab.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorDiffDesignDetailFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.model.SpHelper;

/**
 * 探店 - 详情 - tab切换监听
 */
public class DesignDetailPickerListener implements OnTabSelectListener {
    public final InteriorDiffDesignDetailFragment fragment;

    public DesignDetailPickerListener(InteriorDiffDesignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // The stored index must still hold the old tab here, because it picks the page to hide;
        // setTabIndex runs only afterwards.
        fragment.showHideFragment(InteriorDiffDesignDetailFragment.getFragments(fragment)[position],
                InteriorDiffDesignDetailFragment.getFragments(fragment)[InteriorDiffDesignDetailFragment.getTabIndex(fragment)]
        );

        InteriorDiffDesignDetailFragment.setTabIndex(fragment, position);

        InteriorDiffDesignDetailFragment.getTvAddFollow(fragment).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The add-clue view appears only on tab 2 and only when the menu flag isCule_insert is
        // set; the add-follow view appears only on tab 0.
        InteriorDiffDesignDetailFragment.getTvAddClue(fragment).setVisibility(
                position == 2 && SpHelper.getMenu().isCule_insert() ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public void onTabReselect(int position) {

    }
}
