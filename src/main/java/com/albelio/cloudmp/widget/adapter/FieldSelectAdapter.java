/*
 * Renders field options in two row layouts chosen by item type: type 0 shows only the value text,
 * while type 1 also shows a selection icon and colours the text by the selected flag.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.tencent.wwapi.R;

import java.util.List;

/**
 * @packageName com.albelio.cloudmp.widget.adapter
 * @description 字段筛选多选适配
 */

public class FieldSelectAdapter extends BaseMultiItemQuickAdapter<FieldNameEntity, BaseViewHolder> {

    public FieldSelectAdapter(List<FieldNameEntity> data) {
        super(data);
        addItemType(0, 2131493537);
        addItemType(1, 2131493538);
    }

    @Override
    public void convert(BaseViewHolder helper, FieldNameEntity item) {
        // An item type other than 0 or 1 matches no case, so nothing is written to its row.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getAttributeValue());
                break;

            case 1:
                helper.setText(R.id.tv_title, item.getAttributeValue())
                        .setImageResource(R.id.icon, item.isSelected() ? 2131230971 : 2131230970)
                        .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, item.isSelected() ? 2131099722 : 2131099734));
                break;
        }
    }
}
