/*
 * Passes the list of unit names from a request to VillageInfoUnitFragment.loadUnits and does
 * nothing else; errors go to the DefaultResultCallback handling it inherits.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.VillageInfoUnitFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class VillageInfoUnitNamesObserver extends DefaultResultCallback<List<String>> {
    private final VillageInfoUnitFragment villageInfoUnitFragment;

    public VillageInfoUnitNamesObserver(VillageInfoUnitFragment villageInfoUnitFragment) {
        this.villageInfoUnitFragment = villageInfoUnitFragment;
    }

    @Override
    public void onNext(List<String> result) {
        VillageInfoUnitFragment.loadUnits(villageInfoUnitFragment, result);
    }
}
