/*
 * Binds each reason entity to a row showing its attribute value as the title and one of two icons
 * chosen by its selected flag.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.FieldNameEntity;

import java.util.List;

public class RejustReasonAdapter extends BaseQuickAdapter<FieldNameEntity, BaseViewHolder> {


    public RejustReasonAdapter(@Nullable List<FieldNameEntity> data) {
        super(R.layout.item_rejust_reason,data);
    }

    @Override
    public void convert(BaseViewHolder holder, FieldNameEntity item) {
        // Selection is only read here, so the icon changes only after the entity changes and the
        // row is rebound.
        holder.setText(R.id.title,item.getAttributeValue())
                .setImageResource(R.id.icon, item.isSelected() ? R.drawable.select_before : R.drawable.select_before_blank);
    }
}
