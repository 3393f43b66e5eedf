/*
 * Shows FieldNameEntity options as text rows with one of two icons, depending on the selected
 * flag. A separate view is hidden on the last row.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<FieldNameEntity, BaseViewHolder> {
    public SingleSelectAdapter(@Nullable List<FieldNameEntity> data) {
        super(2131493440, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FieldNameEntity item) {
        helper.setText(com.bumptech.glide.R.id.title, item.getAttributeValue())
                .setImageResource( R.id.icon, item.isSelected() ? 2131230971 : 2131230970)
                .setVisible(2131296983, helper.getLayoutPosition() != mData.size() - 1);
        TextViewUtils.setTextSizeAll(16,helper.getView(com.bumptech.glide.R.id.title) );

    }
}
