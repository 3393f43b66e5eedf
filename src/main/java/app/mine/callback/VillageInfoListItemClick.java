/*
 * Opens the village detail fragment for a tapped row, passing that row's village id and name, both
 * read from the list fragment's adapter at the tapped position.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.mine.VillageInfoDetailFragment;
import com.albelio.cloudmp.ui.mine.VillageInfoListFragment;

public class VillageInfoListItemClick extends OnItemClickListener {
    public final VillageInfoListFragment fragment;

    public VillageInfoListItemClick(VillageInfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.start(VillageInfoDetailFragment.newInstance(VillageInfoListFragment.getAdapter(fragment).getItem(position).getVillageId(), VillageInfoListFragment.getAdapter(fragment).getItem(position).getName()));
    }
}
