/*
 * Carries one calendar entry's id, week name, year and month as Strings with plain accessors,
 * stored unparsed.
 */
package com.albelio.cloudmp.bean;

public class YearBean {
    public String id;
    public String weekName;// 日期
    public String yearNum;// 年
    /**
     * Month is text, so comparing as strings puts "10" before "9"; parse it before ordering
     * months.
     */
    public String monthNum;// 月

    public String getId() {
        return id;
    }

    public String getMonthNum() {
        return monthNum;
    }

    public String getWeekName() {
        return weekName;
    }

    public String getYearNum() {
        return yearNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public void setYearNum(String yearNum) {
        this.yearNum = yearNum;
    }
}
