/*
 * Shows FieldNameEntity items as a text row with one of two icons, depending on the selected flag.
 * Click handling is not set up here.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;

import java.util.List;

public class LostOrderAdapter extends BaseQuickAdapter<FieldNameEntity, BaseViewHolder> {

    public LostOrderAdapter(@Nullable List<FieldNameEntity> data) {
        super(2131493322, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FieldNameEntity item) {
        // The title id comes from one library's R class and the icon id from another. The icon
        // only changes when the row is rebound after its selected flag changes.
        helper.setText(com.bumptech.glide.R.id.title, item.getAttributeValue())
                .setImageResource(R.id.icon, item.isSelected() ? 2131230971 : 2131230970);
        TextViewUtils.setTextSizeAll(16, helper.getView(com.bumptech.glide.R.id.title));
    }
}
