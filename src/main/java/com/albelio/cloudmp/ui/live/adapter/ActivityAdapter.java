package com.albelio.cloudmp.ui.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ActivityResp;

import java.util.List;

/**
 * One row per activity of the live picker; the select button is the child view whose click
 * returns the activity.
 */
public class ActivityAdapter extends BaseQuickAdapter<ActivityResp, BaseViewHolder> {
    public ActivityAdapter(@Nullable List<ActivityResp> data) {
        super(R.layout.item_select_activity, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityResp item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getStartTime() + " - " + item.getEndTime())
                .addOnClickListener(R.id.tv_select);
    }
}
