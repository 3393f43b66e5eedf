/*
 * Holds one sign-in activity: its id, title, time window, industry type name and a list of QR code
 * strings, all public and each with a plain getter and setter.
 */
package com.albelio.cloudmp.bean;

import java.util.List;

/**
 * Sign-in activity of the interior (decoration) channel.
 */
public class InteriorActivityBean {

    public String id;
    public String title;
    /**
     * Start and end are stored as text, and nothing here checks that the start comes before the
     * end or that either is set.
     */
    public String startTime;
    public String endTime;
    public String diffIndustryTypeName;
    /**
     * Null until set, so code that iterates it must check for null first.
     */
    public List<String> qrCodeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDiffIndustryTypeName() {
        return diffIndustryTypeName;
    }

    public void setDiffIndustryTypeName(String diffIndustryTypeName) {
        this.diffIndustryTypeName = diffIndustryTypeName;
    }

    public List<String> getQrCodeList() {
        return qrCodeList;
    }

    public void setQrCodeList(List<String> qrCodeList) {
        this.qrCodeList = qrCodeList;
    }
}
