/*
 * Binds ScheduleDate items to a date view, showing the day number and hiding it for empty items.
 * The cell at layout position 3 gets a stroked background and every other cell gets a white
 * rectangle.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;

import app.image.ScheduleDate;

public class WorkScheduleItemAdapter extends BaseQuickAdapter<ScheduleDate, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, ScheduleDate item) {
        // Position 3 is compared on each bind, so only the fourth laid-out row gets btn_stroke_bg.
        helper.setText(R.id.tv_date, item.getDay() + "")
                .setBackgroundRes(R.id.tv_date, helper.getLayoutPosition() == 3 ? R.drawable.btn_stroke_bg :
                        R.drawable.bg_white_rect)
                .setVisible(R.id.tv_date, !item.isEmpty());
    }

    /**
     * Layout id 0 is passed to the base adapter, and the constructor is protected.
     */
    protected WorkScheduleItemAdapter() {
        super(0);
    }
}
