/*
 * Binds goods category tree entries as rows that show the category name and one of two icons,
 * depending on the selected flag. The adapter itself never changes the selection.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.GoodsCategoryTreeEntity;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;

import java.util.List;

public class ProductSelectAdapter extends BaseQuickAdapter<GoodsCategoryTreeEntity, BaseViewHolder> {
    public ProductSelectAdapter(@Nullable List<GoodsCategoryTreeEntity> data) {
        super(2131493403,data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsCategoryTreeEntity item) {
        // The selected icon is the same drawable RightReasonAdapter uses, but the unselected
        // drawable differs. The title text is set to size 16.
        helper.setText(com.bumptech.glide.R.id.title, item.getCategoryName())
                .setImageResource( R.id.icon, item.isSelected() ? 2131230972 : 2131231362);
        TextViewUtils.setTextSizeAll(16,helper.getView(com.bumptech.glide.R.id.title));

    }





}
