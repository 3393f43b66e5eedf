/*
 * Lists goods categories by full path name, marking each row as selected or not from the entity's
 * own select flag.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.GoodsCategoryEntity;

import app.image.TextViewUtils;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter<GoodsCategoryEntity, BaseViewHolder> {

    public ProductTypeAdapter(@Nullable List<GoodsCategoryEntity> data) {
        super(2131493404, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsCategoryEntity item) {
        // Selected rows show the select view on white; other rows show the cancel view on grey
        // with alpha 0x80, about half opacity.
        helper.setText(R.id.title, item.getFullPathName())
                .setVisible(R.id.select, item.isSelect())
                .setVisible(R.id.cancel, !item.isSelect())
                .setBackgroundColor(R.id.layout, Color.parseColor(item.isSelect() ? "#ffffff" : "#80dddddd"));

        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{
                R.id.title
        });
    }
}
