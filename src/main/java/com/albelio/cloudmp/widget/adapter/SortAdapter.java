/*
 * Binds sort options to rows whose text colour follows isSelect(). One label named in the existing
 * comment gets its own row background. Null items are allowed and shown as an empty, unselected
 * row with the default background.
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

public class SortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    public SortAdapter(@Nullable List<SortBean> data) {
        super(2131493441, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SortBean item) {
        // The null checks make a null item show an empty title and the unselected colour instead
        // of throwing.
        helper.setText(R.id.title, item == null ? "" : item.getName())
                .setTextColor(R.id.title, item != null && item.isSelect() ? ContextCompat.getColor(mContext,2131099722):ContextCompat.getColor(mContext,2131099733));
        if (item != null) {
            //"我协助"使用单独的背景
            helper.itemView.setBackgroundResource("我协助".equals(item.getName()) ?2131231018:2131230936);
        } else {
            helper.itemView.setBackgroundResource(2131230936);
        }
        TextViewUtils.setTextSizeAll(16,helper.getView(R.id.title) );

    }
}
