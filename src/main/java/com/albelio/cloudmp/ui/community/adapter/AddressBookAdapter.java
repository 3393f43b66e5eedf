/*
 * Binds address entries into list rows with village name, combined province-city-county text and
 * street address. A check icon appears only on the row whose id matches `selectedId`, and two
 * child views are registered as click targets for the host's item-child click listener.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.AddressEntity;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    /**
     * Compared as text against `String.valueOf(item.getId())`. It starts empty, so no row is
     * checked until a caller sets it.
     */
    public String selectedId = "";

    public AddressBookAdapter(@Nullable List<AddressEntity> data) {
        super(2131493191, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressEntity item) {
        // 选中的地址显示勾选图标
        helper.getView(R.id.icon).setVisibility(item.getId() == 0 || !selectedId.equals(String.valueOf(item.getId())) ?
                View.GONE : View.VISIBLE);
        // An id of 0 never gets the icon, even if `selectedId` is "0". Calling `setSelectedId`
        // only stores the value, so rows already bound keep their old icon until they are bound
        // again.
        helper.setText(2131297086, item.getVillageName())
                .setText(2131296310, item.getProvinceName() + item.getCityName() + item.getCountyName())
                .setText(2131296311, item.getAddress())
                .addOnClickListener(2131296509, 2131296593);
        TextViewUtils.setTextSizeAll(18, new View[]{helper.getView(2131297086)});
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
