/*
 * Lists goods categories by their full path name. A selected entity is drawn in the primary colour
 * on the order_quick_type_selected background, and any other entity in BN1 on the normal
 * background. Selection is read from the entity, so a change shows only after the row is rebound.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.GoodsCategoryEntity;

import java.util.List;

public class OrderQuickTypeAdapter extends BaseQuickAdapter<GoodsCategoryEntity, BaseViewHolder> {
    public OrderQuickTypeAdapter(@Nullable List<GoodsCategoryEntity> data) {
        super(R.layout.item_order_quick_category, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsCategoryEntity item) {
        helper.setText(R.id.tv_product, item.getFullPathName())
                .setTextColor(R.id.tv_product, ContextCompat.getColor(mContext, item.isSelect()?R.color.colorPrimary:R.color.BN1))
                .setBackgroundRes(R.id.tv_product, item.isSelect()?R.drawable.order_quick_type_selected:R.drawable.tv_bg_normal);
    }
}
