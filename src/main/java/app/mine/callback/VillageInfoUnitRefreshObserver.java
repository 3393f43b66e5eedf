/*
 * Replaces the unit list with refreshed first-page data after the base refresh observer runs, then
 * advances the page counter for the next load. The constructor calls fragment.super() because the
 * base observer is an inner class of AbstractLoadMoreFragment.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.VillageInfoUnitBean;
import com.albelio.cloudmp.ui.mine.VillageInfoUnitFragment;

import java.util.List;

// 刷新列表
public class VillageInfoUnitRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<VillageInfoUnitBean> {
    public final VillageInfoUnitFragment fragment;

    public VillageInfoUnitRefreshObserver(VillageInfoUnitFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<VillageInfoUnitBean> result) {
        super.onNext(result);
        VillageInfoUnitFragment.getAdapter(fragment).setNewData(result);
        VillageInfoUnitFragment.nextPage(fragment);
    }
}
