/*
 * Renders each ScheduleDate as one day cell in a date grid. It shows the day number and an
 * optional dot, and it styles the cell from the item's selected and enabled flags. Taps on the
 * date text are routed through the base adapter's child-click mechanism. The total item count
 * decides whether the line_2 view is shown. selectedPosition is only stored and returned here:
 * cell styling reads item.isSelected(), not this field.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;

import app.image.ScheduleDate;
import app.image.TextViewUtils;

import java.util.List;

public class WorkScheduleDateAdapter extends BaseQuickAdapter<ScheduleDate, BaseViewHolder> {
    /**
     * Held for callers through the getter and setter below; convert never reads it.
     */
    public int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public WorkScheduleDateAdapter(@Nullable List<ScheduleDate> data) {
        super(R.layout.item_employee_schedule, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScheduleDate item) {
        // Registering tv_date as a child-click view sends taps to the adapter's item-child-click
        // listener. Empty placeholder items keep their layout slot but hide the number.
        helper.setText(R.id.tv_date, item.getDay() + "")
                .addOnClickListener(R.id.tv_date)
                .setVisible(R.id.tv_date, !item.isEmpty())
                .setVisible(R.id.dot, item.hasDot());
        TextView textView = helper.getView(R.id.tv_date);
        View dotView = helper.getView(R.id.dot);
        // The dot uses the solid drawable only on the selected day and the transparent variant on
        // all other days.
        dotView.setBackgroundResource(item.isSelected() ? R.drawable.primary_dot : R.drawable.transparent_primary_dot);

        // Selected is tested before enabled, so every selected cell gets white text. For example,
        // selected and disabled falls to the second branch (circle_enable), while unselected and
        // disabled gets grey text on a transparent background.
        if (item.isSelected() && item.isEnabled()) {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.circle);
        } else if (item.isSelected()) {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.circle_enable);
        } else if (!item.isEnabled()) {
            textView.setTextColor(Color.GRAY);
            textView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundResource(R.drawable.btn_stroke_bg);
        }

        View displayView = helper.getView(R.id.line_2);
        // Uses the whole list size, not this cell's position. A list of 35 or fewer cells shows
        // line_2 in every cell, and a list of 36 or more hides it in every cell.
        if (getData().size() <= 35) {
            displayView.setVisibility(View.VISIBLE);
        } else {
            displayView.setVisibility(View.GONE);
        }

        // Applied on every bind so recycled views also get the 16 size for the date text.
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, R.id.tv_date);
    }
}
