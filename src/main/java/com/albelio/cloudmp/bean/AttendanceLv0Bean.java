/*
 * Header row of an expandable attendance list. It holds a date, a weekday label derived from that
 * date and a times string, and it owns AttendanceLv1Bean children through the expandable-item base
 * class. Item type 0 and level 0 set it apart from the child rows, which report type 1.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AttendanceLv0Bean extends AbstractExpandableItem<AttendanceLv1Bean> implements MultiItemEntity {
    public String time;
    public String week;
    public String times;

    public AttendanceLv0Bean() {
    }

    /**
     * Stores date as given. week is derived only for a non-empty date, parsed with the yyyy-MM-dd
     * pattern, so for null or "" week stays null; times is not set here.
     */
    public AttendanceLv0Bean(String date) {
        this.time = date;

        if (!StringUtils.isEmpty(date)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // weekday of the date, shown as "星期X" instead of "周X"
            String week = TimeUtils.getChineseWeek(date, simpleDateFormat);
            week = week.replace("周", "星期");
            this.week = week;
        }
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public String getTimes() {
        return times;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

}
