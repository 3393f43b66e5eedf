/*
 * Appends one more page of village unit rows during load-more. The base ListLoadMoreObserver runs
 * first, then the rows are added after the existing ones and VillageInfoUnitFragment.nextPage is
 * called so the next request moves on.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.VillageInfoUnitBean;
import com.albelio.cloudmp.ui.mine.VillageInfoUnitFragment;

import java.util.List;

public class VillageInfoUnitLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<VillageInfoUnitBean> {
    private final VillageInfoUnitFragment villageInfoUnitFragment;

    public VillageInfoUnitLoadMoreObserver(VillageInfoUnitFragment villageInfoUnitFragment) {
        // The fragment is the enclosing instance that the inner ListLoadMoreObserver class
        // requires.
        villageInfoUnitFragment.super();
        this.villageInfoUnitFragment = villageInfoUnitFragment;
    }

    @Override
    public void onNext(List<VillageInfoUnitBean> result) {
        super.onNext(result);
        VillageInfoUnitFragment.getAdapter(villageInfoUnitFragment).addData(result);
        VillageInfoUnitFragment.nextPage(villageInfoUnitFragment);
    }
}
