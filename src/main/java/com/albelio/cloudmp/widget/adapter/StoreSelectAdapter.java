/*
 * Lists stores from FieldNameEntity items. A row with an empty attribute id gets a different
 * background and no icon. The checked row is the one whose attribute id equals selId, so at most
 * one distinct id shows as checked.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 门店选择
 */
public class StoreSelectAdapter extends BaseQuickAdapter<FieldNameEntity, BaseViewHolder> {

    /**
     * Can be set directly or through setSelId. Neither way redraws the list, so the caller must
     * notify the adapter afterwards.
     */
    public String selId;
    public StoreSelectAdapter(@Nullable List<FieldNameEntity> data) {
        super(2131493443, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FieldNameEntity item) {
        // Example: with selId "12", an item with attribute id "12" gets the checked icon and an
        // item with "7" gets the unchecked icon. An item with an empty id has its icon hidden and
        // the alternate background. An empty selId leaves every icon unchecked.
        helper.setText(com.bumptech.glide.R.id.title, item.getAttributeValue())
                .setBackgroundRes(2131296894, !StringUtils.isEmpty(item.getAttributeId()) ?2131231016:2131230937)
                .setImageResource( R.id.icon, (!StringUtils.isEmpty(selId) && selId.equals(item.getAttributeId())) ? 2131230971 : 2131230970)
                .setVisible(R.id.icon,!StringUtils.isEmpty(item.getAttributeId()));

    }

    public void setSelId(String selId) {
        this.selId = selId;
    }
}
