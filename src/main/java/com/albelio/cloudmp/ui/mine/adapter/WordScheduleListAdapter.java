/*
 * Binds schedule entries on a timeline for one selected day. Each entry shows its title, an
 * optional address, connector lines to its neighbours, and a time range clipped to that day.
 * selectedDate must be set in yyyy-MM-dd form before binding, because convert compares each
 * entry's formatted start and end dates against it.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.WordScheduleBean;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WordScheduleListAdapter extends BaseQuickAdapter<WordScheduleBean, BaseViewHolder> {

    /**
     * Stored and returned for callers; convert never reads it.
     */
    public int selectedPosition;

    /**
     * Compared with formatDate output, so it must be yyyy-MM-dd. While it is null, every timed
     * entry falls through to "全天".
     */
    public String selectedDate;


    public WordScheduleListAdapter(@Nullable List<WordScheduleBean> data) {
        super(R.layout.item_work_schedule_list, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Parses with TimeUtils.string2Millis using its default pattern, then reformats in
     * Locale.CHINA, so only the calendar day remains.
     */
    public final String formatDate(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date(TimeUtils.string2Millis(timeStamp)));
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, WordScheduleBean item) {
        holder.setText(R.id.content, item.getTitle())
                .setText(R.id.location, item.getAddress());
        // GONE, so rows without an address take no space for it.
        holder.getView(R.id.location).setVisibility(StringUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);

        //相邻数据的连接线显示(前后对比)
        holder.getView(R.id.tiny_up).setVisibility(getItem(holder.getLayoutPosition() - 1) == null ? View.GONE : View.VISIBLE);
        // getItem returns null outside the data range, so the first row hides its upper connector
        // and the last row hides its lower one.
        holder.getView(R.id.tiny_down).setVisibility(getItem(holder.getLayoutPosition() + 1) == null ? View.GONE : View.VISIBLE);


        //处理时间格式
        if (!StringUtils.isEmpty(item.getIsAllDay()) && "1".equals(item.getIsAllDay())) {
            holder.setText(R.id.time, "全天");

        } else {
            // Timed entries are compared with selectedDate. If start and end are both that day, it
            // shows "09:00 - 10:30"; if it ends that day but started earlier, "00:00 - end"; if it
            // starts that day and ends later, "start - 23:59"; any other case shows "全天".
            String startDate = formatDate(item.getStartDate());
            String endDate = formatDate(item.getEndDate());
            if (startDate.equals(selectedDate) && endDate.equals(selectedDate)) {
                holder.setText(R.id.time, formatTime(item.getStartDate()) + "\r-\r" + formatTime(item.getEndDate()));
            }else if(!startDate.equals(selectedDate) && endDate.equals(selectedDate)){
                holder.setText(R.id.time,  "00:00\r-\r" + formatTime(item.getEndDate()));
            }else if(startDate.equals(selectedDate)){
                holder.setText(R.id.time,  formatTime(item.getStartDate()) + "\r-\r23:59");
            }else {
                holder.setText(R.id.time, "全天");
            }
        }

        // Sizes: 18 for time, 16 for title and 14 for address.
        TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{R.id.time});
        TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{R.id.content});
        TextViewUtils.setTextSizeByIds(holder.itemView, 14, new int[]{R.id.location});
    }

    /**
     * Same parsing as formatDate, but keeps only hours and minutes, such as "14:05".
     */
    public final String formatTime(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sdf.format(new Date(TimeUtils.string2Millis(timeStamp)));
    }


    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }
}
