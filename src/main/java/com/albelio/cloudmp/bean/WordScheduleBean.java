package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Schedule entry. Each field carries a SerializedName annotation with its serialized name, and that
 * annotation value, not the Java field name, is what must match the wire key.
 */
public class WordScheduleBean {
    @SerializedName("address")
    public String address;// 地址

    @SerializedName("endDate")
    public String endDate;

    /**
     * The only field that is a primitive int, so an absent id cannot be null and reads as 0.
     */
    @SerializedName("id")
    public int id;

    /**
     * Kept as a string rather than a boolean, so callers must compare against the literal text
     * they receive.
     */
    @SerializedName("isAllDay")
    public String isAllDay;

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("title")
    public String title; // 备忘录类型

    public String getAddress() {
        return address;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getIsAllDay() {
        return isAllDay;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAllDay(String isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
