/*
 * Binds each SubscribeResp in the list to a row inflated from layout_item_subscribe, showing its
 * title and live start date.
 */
package com.albelio.cloudmp.ui.mylive.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.SubscribeResp;

import java.util.List;

public class MySubscribeAdapter extends BaseQuickAdapter<SubscribeResp, BaseViewHolder> {
    public MySubscribeAdapter(@Nullable List<SubscribeResp> data) {
        super(R.layout.layout_item_subscribe, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeResp item) {
        // Both fields are written on every bind, so a recycled row always shows the current item's
        // title and start time.
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.time,item.getLiveStartDate());
    }
}
