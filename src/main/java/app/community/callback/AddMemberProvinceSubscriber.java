/*
 * Handles the province list for the add-member screen: the list is first cached as JSON through
 * SpHelper, then the region picker is opened with that same list.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.community.AddMemberFragment;

import com.blankj.utilcode.util.GsonUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.List;

public class AddMemberProvinceSubscriber
        extends DefaultResultCallback<List<ProvinceEntity>> {

    public final AddMemberFragment fragment;

    public AddMemberProvinceSubscriber(AddMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ProvinceEntity> result) {
        // GsonUtils serialises the whole list for the cache, while the picker below receives the
        // deserialised objects directly rather than reading the JSON back.
        SpHelper.setAddressJson(GsonUtils.toJson(result));
        AddMemberFragment.invokeShowRegionPicker(fragment, result);
    }
}
