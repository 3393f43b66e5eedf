/*
 * Handles the province list fetched for the member form. It caches the whole list as JSON through
 * SpHelper, then opens the area picker with the same list.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.community.EditMemberFragment;

import com.blankj.utilcode.util.GsonUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.List;

/**
 * 省份
 */
public class EditMemberProvinceObserver extends DefaultResultCallback<List<ProvinceEntity>> {

    private final EditMemberFragment fragment;

    public EditMemberProvinceObserver(EditMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ProvinceEntity> data) {
        // The list is cached before the picker opens, and the same list object is also passed to
        // the picker directly.
        SpHelper.setAddressJson(GsonUtils.toJson(data));
        fragment.showAreaPicker(data);
    }
}
