/*
 * Opens the building-unit screen for a tapped row in the village detail list. It passes the row's
 * village id and building number to VillageInfoUnitFragment.newInstance and starts the result from
 * the detail fragment.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.mine.VillageInfoDetailFragment;
import com.albelio.cloudmp.ui.mine.VillageInfoUnitFragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class VillageDetailItemClickListener extends OnItemClickListener{

    public final VillageInfoDetailFragment fragment;

    public VillageDetailItemClickListener(VillageInfoDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by position through the fragment's adapter. The new fragment is
        // cast to ISupportFragment so it can be passed to start.
        fragment.start((ISupportFragment) VillageInfoUnitFragment.newInstance(VillageInfoDetailFragment.getAdapter(fragment).getItem(position).getVillageId(), VillageInfoDetailFragment.getAdapter(fragment).getItem(position).getBuildNo()));
    }

}
