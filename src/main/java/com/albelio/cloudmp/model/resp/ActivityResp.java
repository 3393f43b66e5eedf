/*
 * Carries the values of one activity record as public fields with matching getters and setters; it
 * holds no logic, and no field depends on another. Because it implements Serializable, an instance
 * can go through Java serialization only if every value it holds at that moment is itself
 * serializable.
 */
package com.albelio.cloudmp.model.resp;

import java.io.Serializable;

public class ActivityResp implements Serializable {
    /**
     * Status, flag and type values are primitive ints, so an instance never reports them as
     * missing: an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    public int auditingStatus;
    public String coverUrl;
    /**
     * Times are kept as raw strings with no parsing or format check here, so comparing, sorting or
     * converting them is left to the caller.
     */
    public String effectiveEndTime;
    /**
     * Declared as Object, so this field can hold any runtime type, and callers must test it with
     * instanceof before casting. A non-serializable value here makes Java serialization of the
     * whole object fail with NotSerializableException.
     */
    public Object endDate;
    public String endTime;
    /**
     * Unlike the int fields, the id is a boxed Long and may be null, so unboxing it into a long
     * without a check throws NullPointerException.
     */
    public Long id;
    public int isDeleted;
    public Object labelNames;
    public int onlineStatus;
    public String shareContent;
    public String shareImageUrl;
    public int signUp;
    public Object startDate;
    public String startTime;
    public String title;
    public int type;

    public int getAuditingStatus() {
        return this.auditingStatus;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getEffectiveEndTime() {
        return this.effectiveEndTime;
    }

    public Object getEndDate() {
        return this.endDate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsDeleted() {
        return this.isDeleted;
    }

    public Object getLabelNames() {
        return this.labelNames;
    }

    public int getOnlineStatus() {
        return this.onlineStatus;
    }

    public String getShareContent() {
        return this.shareContent;
    }

    public String getShareImageUrl() {
        return this.shareImageUrl;
    }

    public int getSignUp() {
        return this.signUp;
    }

    public Object getStartDate() {
        return this.startDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public void setAuditingStatus(int auditingStatus) {
        this.auditingStatus = auditingStatus;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLabelNames(Object labelNames) {
        this.labelNames = labelNames;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
