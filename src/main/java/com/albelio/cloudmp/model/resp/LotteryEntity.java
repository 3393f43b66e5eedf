/*
 * Plain data object for one prize draw record, with public fields and getters and setters that
 * only store values.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Prize draw record.
 */
public class LotteryEntity {

    /**
     * Numeric id; reads 0 until set.
     */
    public int id;
    public String prizeName;
    public String activityName;
    /**
     * linkName and linkPhone are the winner's contact, which CommunityLotteryAdapter shows as name
     * and phone.
     */
    public String linkName;
    public String linkPhone;
    public String createdDate;
    /**
     * Status code as int; CommunityLotteryAdapter treats 2 as handed out and shows the claim
     * button for any other value, including the default 0.
     */
    public int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
