/*
 * On tab selection in the peer second-level detail, swaps the child fragment on screen and sets
 * button visibility: follow appears only on tab 0, and add-clue only on tab 2 with the
 * isCule_insert menu flag.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorDiffStoreDetailFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.model.SpHelper;

/**
 * 标签选择回调
 */
public class DiffStoreTabSelectListener implements OnTabSelectListener {

    public final InteriorDiffStoreDetailFragment fragment;

    public DiffStoreTabSelectListener(InteriorDiffStoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {
        //重复点击碎片不处理
    }

    @Override
    public void onTabSelect(int position) {
        // The old fragment is read from the stored current index, so that index is updated only
        // after this call; position must lie within the fragments array.
        fragment.showTabFragments(
                InteriorDiffStoreDetailFragment.getFragments(fragment)[position],
                InteriorDiffStoreDetailFragment.getFragments(fragment)[InteriorDiffStoreDetailFragment.getCurrentIndex(fragment)]);

        InteriorDiffStoreDetailFragment.setCurrentIndex(fragment, position);
        InteriorDiffStoreDetailFragment.getBtnFollow(fragment).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        InteriorDiffStoreDetailFragment.getBtnAddClue(fragment).setVisibility(
                position == 2 && SpHelper.getMenu()
                        .isCule_insert() ? View.VISIBLE : View.GONE);
    }
}
