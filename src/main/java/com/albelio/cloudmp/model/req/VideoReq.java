/*
 * Mixes int paging with string filters for company, master user and a start and end time. Unset
 * ints read 0 and unset strings stay null; no time format or order is checked.
 */
package com.albelio.cloudmp.model.req;

/**
 * Page request of the recorded videos.
 */
public class VideoReq {

    public int pageNum;
    public int pageSize;
    /**
     * Company id as text, unlike the int companyId of OnLineShowReq.
     */
    public String companyId;
    public String masterUserId;
    /**
     * startTime and endTime are independent text values; an end earlier than the start is kept as
     * given, and either may be left null.
     */
    public String startTime;
    public String endTime;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getMasterUserId() {
        return masterUserId;
    }

    public void setMasterUserId(String masterUserId) {
        this.masterUserId = masterUserId;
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
}
