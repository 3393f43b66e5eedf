/*
 * Stores the returned province list as JSON through SpHelper, then opens the fragment's area
 * picker with that list.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class KitchenCheckProvinceCallback extends DefaultResultCallback<List<ProvinceEntity>> {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckProvinceCallback(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ProvinceEntity> list) {
        // Cached before the area picker opens, so later pickers can read the stored address data.
        SpHelper.setAddressJson(GsonUtils.toJson(list));
        // The picker gets the list in memory, not the JSON that was just stored.
        AddOrEditKitchenCheckFragment.showAreaPicker(fragment, list);
    }

}
