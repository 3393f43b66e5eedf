/*
 * Switches child fragments when a tab on the peer third-level detail is selected, and toggles two
 * buttons: follow shows only on tab 0, and add-clue only on tab 2 when the isCule_insert menu flag
 * is set.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorDiffThreeMasterDetailFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.model.SpHelper;

/**
 * 标签选择回调
 */
public class DiffMasterTabSelectListener implements OnTabSelectListener {

    public final InteriorDiffThreeMasterDetailFragment fragment;

    public DiffMasterTabSelectListener(InteriorDiffThreeMasterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {
        //重复点击碎片不处理
    }

    @Override
    public void onTabSelect(int position) {
        // Called with the newly selected fragment and the one at the stored current index, so the
        // index must still hold the old tab here; it is updated only afterwards, and position must
        // lie within the fragments array.
        fragment.showTabFragments(
                InteriorDiffThreeMasterDetailFragment.getFragments(fragment)[position],
                InteriorDiffThreeMasterDetailFragment.getFragments(fragment)[InteriorDiffThreeMasterDetailFragment.getCurrentIndex(fragment)]);

        InteriorDiffThreeMasterDetailFragment.setCurrentIndex(fragment, position);
        InteriorDiffThreeMasterDetailFragment.getBtnFollow(fragment).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        InteriorDiffThreeMasterDetailFragment.getBtnAddClue(fragment).setVisibility(
                position == 2 && SpHelper.getMenu()
                        .isCule_insert() ? View.VISIBLE : View.GONE);
    }
}
