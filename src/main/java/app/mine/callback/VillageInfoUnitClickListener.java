/*
 * Opens the house detail screen for the tapped unit row, passing that row's id, via the fragment's
 * start, so nothing returns. The row is looked up in the fragment's adapter rather than the
 * adapter argument.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.mine.VillageInfoShowFragment;
import com.albelio.cloudmp.ui.mine.VillageInfoUnitFragment;

// 打开详情
public class VillageInfoUnitClickListener extends OnItemClickListener {
    public final VillageInfoUnitFragment fragment;

    public VillageInfoUnitClickListener(VillageInfoUnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.start(VillageInfoShowFragment.newInstance(VillageInfoUnitFragment.getAdapter(fragment).getItem(position).getId()));
    }
}
