/*
 * Binds salesman rows: each row shows the salesman's name and station, and a tap on the title area
 * goes to the adapter's child-click callback. Text sizes are fixed at 16 for the name and 14 for
 * the station.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.MailListEntity;

import app.image.TextViewUtils;

public class StoreTreeBottomAdapter extends BaseQuickAdapter<MailListEntity.SalesmanList, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, MailListEntity.SalesmanList item) {
        // addOnClickListener registers ll_title, so taps on it reach the child-click listener with
        // this row's position.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_station, item.getStationName())
                .addOnClickListener(R.id.ll_title);

        TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{R.id.tv_name});
        TextViewUtils.setTextSizeByIds(holder.itemView, 14, new int[]{R.id.tv_station});

    }

    protected StoreTreeBottomAdapter() {
        super(0);
    }
}
