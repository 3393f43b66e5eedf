/*
 * Stores the returned province list as JSON through SpHelper for the hood-clean form. It then
 * opens AddOrEditHoodCleanFragment's region picker with the same list.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class ProvinceListCallback extends DefaultResultCallback<List<ProvinceEntity>> {
    public final AddOrEditHoodCleanFragment fragment;

    public ProvinceListCallback(AddOrEditHoodCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ProvinceEntity> list) {
        // The list is stored before the picker opens.
        SpHelper.setAddressJson(GsonUtils.toJson(list));
        AddOrEditHoodCleanFragment.showRegionPickerStatic(fragment, list);
    }
}
