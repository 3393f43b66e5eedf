/*
 * Binds a list of time choices with two row types. Every row shows its name, with a text colour
 * and a check icon that follow its selected flag. Rows of the range type also show start and end
 * texts.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.v4.content.ContextCompat;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.TimeSelectBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Time range options: type 0 rows are preset ranges, type 1 rows carry a start and an end date
 * that the popup fills in through the two date views.
 */
public class TimeSelectAdapter extends BaseMultiItemQuickAdapter<TimeSelectBean, BaseViewHolder> {

    public TimeSelectAdapter(List<TimeSelectBean> data) {
        super(data);
        // Each item type gets its own row layout, chosen by the item's getItemType.
        addItemType(TimeSelectBean.TIMESELECTTYPE1, R.layout.item_time_select);
        addItemType(TimeSelectBean.TIMESELECTTYPE2, R.layout.item_time_select_range);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeSelectBean item) {
        helper.setText(R.id.title, item.getName())
                .setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isSelected() ? R.color.accent_primary : R.color.text_dark))
                .setImageResource(R.id.icon, item.isSelected() ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        // Only range rows register their two date views for child clicks, so the adapter's
        // item-child click listener hears taps on those views and on no other rows.
        if (item.getItemType() == TimeSelectBean.TIMESELECTTYPE2) {
            helper.setText(R.id.start_time_text, item.getStart())
                    .setText(R.id.end_time_text, item.getEnd())
                    .addOnClickListener(R.id.start_time_text)
                    .addOnClickListener(R.id.end_time_text);
        }
    }
}
