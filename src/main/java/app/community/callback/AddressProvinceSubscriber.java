/*
 * Takes the province list for the address editor, caches it as JSON through SpHelper and opens the
 * area picker on the editor with that list.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.community.AddressAddFragment;

import com.blankj.utilcode.util.GsonUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.List;

public class AddressProvinceSubscriber
        extends DefaultResultCallback<List<ProvinceEntity>> {

    public final AddressAddFragment fragment;

    public AddressProvinceSubscriber(AddressAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ProvinceEntity> result) {
        // The cache is written first, so it is updated even if the picker is then closed without a
        // choice.
        SpHelper.setAddressJson(GsonUtils.toJson(result));
        AddressAddFragment.showAreaPicker(this.fragment, result);
    }
}
