/*
 * Groups one date string with the records of that day; the date is text with no format check, and
 * the list stays null until set.
 */
package com.albelio.cloudmp.model.resp;

import com.albelio.cloudmp.bean.AttendanceLv1Bean;

import java.util.List;

/**
 * Attendance records of one day.
 */
public class AttendanceEntity {

    public String date;
    public List<AttendanceLv1Bean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AttendanceLv1Bean> getList() {
        return list;
    }

    public void setList(List<AttendanceLv1Bean> list) {
        this.list = list;
    }
}
