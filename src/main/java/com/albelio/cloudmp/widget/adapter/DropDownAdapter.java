/*
 * Binds sort options to a drop-down list, writing each name in a colour that marks the selected
 * option and giving one named option its own row background.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.SortBean;

import app.image.TextViewUtils;

import java.util.List;

public class DropDownAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    public DropDownAdapter(@Nullable List<SortBean> data) {
        super(2131493441, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SortBean item) {
        // A null item shows an empty title in the unselected colour and keeps whatever background
        // the recycled row last had, since the background step below is skipped.
        helper.setText(R.id.title, item == null ? "" : item.getName())
                .setTextColor(R.id.title, ContextCompat.getColor(mContext, item != null && item.isSelect() ? 2131099722 : 2131099733));

        if (item != null) {
            if ("我协助".equals(item.getName())) {
                helper.itemView.setBackgroundResource(2131231018);
            } else {
                helper.itemView.setBackgroundResource(2131230936);
            }
        }

        TextViewUtils.setTextSizeAll(16, helper.getView(R.id.title));
    }
}
