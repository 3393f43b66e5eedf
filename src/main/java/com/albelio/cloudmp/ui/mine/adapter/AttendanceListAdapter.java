/*
 * Binds each attendance summary row to its charge person's name and count, and registers a child
 * click on one view in the row for the adapter's child-click listener.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.AttendanceListEntity;

import app.image.TextViewUtils;

import java.util.List;

public class AttendanceListAdapter extends BaseQuickAdapter<AttendanceListEntity, BaseViewHolder> {

    public AttendanceListAdapter(@Nullable List<AttendanceListEntity> data) {
        super(2131493210, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AttendanceListEntity item) {
        helper.addOnClickListener(2131296608)
                .setText(R.id.count, item.getCount())
                .setText(R.id.name, item.getChargeUserName());
        // Name and count are given the same size of 16.
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, R.id.name, R.id.count);
    }
}
