/*
 * Carries one report list row and lets Android pass it between components as a Parcelable. The row
 * holds its period, owner, totals, status, and the names and times of the submit, audit and revise
 * steps. writeToParcel flattens the 24 string fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence; the order in which
 * fields are declared plays no part.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 报告数据列表
 */

public class ReportDataListBean implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, so it must stay public, static and
     * named exactly CREATOR.
     */
    public static final Creator<ReportDataListBean> CREATOR = new Creator<ReportDataListBean>() {
        @Override
        public ReportDataListBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in one place.
            return new ReportDataListBean(source);
        }

        @Override
        public ReportDataListBean[] newArray(int size) {
            // Only allocates the array; its elements start as null.
            return new ReportDataListBean[size];
        }
    };

    /**
     * All fields are strings, so sumCount and sumMoney keep whatever text the source sent, and
     * this class never interprets status.
     */
    public String reviseName;
    public String auditName;
    public String reviseTime;
    public String auditTime;
    public String calendarId;
    public String companyId;
    public String companyName;
    public String endTime;
    public String id;
    public String monthNum;
    public String regionCode;
    public String regionName;
    public String remark;
    public String reportInfoId;
    public String startTime;
    public String status;
    public String storeId;
    public String storeName;
    public String submitName;
    public String submitTime;
    public String sumCount;
    public String sumMoney;
    public String weekName;
    public String yearNum;

    /**
     * Leaves every field null, for building an instance field by field through setters or direct
     * assignment.
     */
    public ReportDataListBean() {
    }

    /**
     * Reads 24 strings in exactly the order writeToParcel writes them: id, remark, reviseName,
     * reviseTime, then calendar, region, company, time range, store, sums, status, submit, audit,
     * year, month, week and reportInfoId. Any field added, removed or moved here must change in
     * writeToParcel too, or later fields receive a neighbour's value. For example, swapping the
     * first two reads would put the remark into id.
     */
    public ReportDataListBean(Parcel in) {
        this.id = in.readString();
        this.remark = in.readString();
        this.reviseName = in.readString();
        this.reviseTime = in.readString();
        this.calendarId = in.readString();
        this.regionCode = in.readString();
        this.regionName = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.sumCount = in.readString();
        this.sumMoney = in.readString();
        this.status = in.readString();
        this.submitName = in.readString();
        this.submitTime = in.readString();
        this.auditName = in.readString();
        this.auditTime = in.readString();
        this.yearNum = in.readString();
        this.monthNum = in.readString();
        this.weekName = in.readString();
        this.reportInfoId = in.readString();
    }

    public String getAuditName() {
        return auditName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getMonthNum() {
        return monthNum;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportInfoId() {
        return reportInfoId;
    }

    public String getReviseName() {
        return reviseName;
    }

    public String getReviseTime() {
        return reviseTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSubmitName() {
        return submitName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getSumCount() {
        return sumCount;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getWeekName() {
        return weekName;
    }

    public String getYearNum() {
        return yearNum;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportInfoId(String reportInfoId) {
        this.reportInfoId = reportInfoId;
    }

    public void setReviseName(String reviseName) {
        this.reviseName = reviseName;
    }

    public void setReviseTime(String reviseTime) {
        this.reviseTime = reviseTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setSumCount(String sumCount) {
        this.sumCount = sumCount;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public void setYearNum(String yearNum) {
        this.yearNum = yearNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Each value goes through writeString, which also carries null, so a null
     * field comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout shared with the Parcel constructor; keep the two lists
        // identical, one read for each write, 24 of each.
        dest.writeString(this.id);
        dest.writeString(this.remark);
        dest.writeString(this.reviseName);
        dest.writeString(this.reviseTime);
        dest.writeString(this.calendarId);
        dest.writeString(this.regionCode);
        dest.writeString(this.regionName);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.sumCount);
        dest.writeString(this.sumMoney);
        dest.writeString(this.status);
        dest.writeString(this.submitName);
        dest.writeString(this.submitTime);
        dest.writeString(this.auditName);
        dest.writeString(this.auditTime);
        dest.writeString(this.yearNum);
        dest.writeString(this.monthNum);
        dest.writeString(this.weekName);
        dest.writeString(this.reportInfoId);
    }
}
