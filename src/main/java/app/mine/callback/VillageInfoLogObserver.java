/*
 * Shows the house's operation log. On data it adds a bottom-spacing decoration of 1 to the
 * fragment's recycler view and installs a new log adapter holding the result. The adapter gets
 * this observer so that each row can reach the fragment.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.VillageInfoLogBean;
import com.albelio.cloudmp.ui.mine.VillageInfoShowFragment;
import com.tencent.wwapi.R;

import app.model.BottomSpaceDecoration;
import app.network.DefaultResultCallback;

import java.util.List;

// 日志列表
public class VillageInfoLogObserver extends DefaultResultCallback<List<VillageInfoLogBean>> {
    public final VillageInfoShowFragment fragment;

    public VillageInfoLogObserver(VillageInfoShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<VillageInfoLogBean> result) {
        VillageInfoShowFragment.getRecyclerView(fragment).addItemDecoration(new BottomSpaceDecoration(1));
        VillageInfoShowFragment.getRecyclerView(fragment).setAdapter(new VillageInfoLogAdapter(this, R.layout.item_village_info_log, result));
    }
}
