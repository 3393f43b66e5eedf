/*
 * Handles the province, city and district list returned by a request. It saves the list to
 * preferences as JSON and then opens ChooserHelper's area picker on the given text view.
 */
package app.model;

import android.widget.TextView;

import com.albelio.cloudmp.model.resp.ProvinceEntity;

import app.network.DefaultResultCallback;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

/**
 * 获取省、市、区列表数据callback
 *
 */
public class ProvinceListCallback extends DefaultResultCallback<List<ProvinceEntity>> {

    public final ChooserHelper owner;

    public final TextView view;

    public ProvinceListCallback(ChooserHelper owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onNext(List<ProvinceEntity> provinceList) {
        // 存数据
        SpHelper.setAddressJson(GsonUtils.toJson(provinceList));
        // The list is saved before the picker opens, so a later getAddressJson call returns this
        // same list.
        ChooserHelper.showAreaPicker(owner, provinceList, view);
    }

}
