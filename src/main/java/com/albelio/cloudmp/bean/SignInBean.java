/*
 * Holds one row of sign-in data together with a row kind, so a single list can mix different kinds
 * of rows. The int type is what getItemType reports to the multi-item adapter of the
 * BaseRecyclerViewAdapterHelper library, which picks a layout for each row from that value. Every
 * other value is kept as a String, including the counts and the times, so callers must parse them
 * before doing arithmetic or comparing dates. No constructor sets the show flag, so it starts
 * false.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SignInBean implements MultiItemEntity {

    /**
     * Row kind. It stays 0 when the no-argument constructor is used and setType is never called,
     * and both getItemType and getType return it unchanged.
     */
    public int type;
    public String activityEndTime;
    public String activityId;
    public String activityStartTime;
    public String activityTitle;
    /**
     * Kept as text such as "12". An unset count is null rather than "0", so parse it only after a
     * null check.
     */
    public String countByActivity;
    public String countByMe;
    public String createDiffIndustryCount;
    public String decorateCompanyId;
    public String diffIndustryType;
    public String diffIndustryTypeName;
    public String id;
    public String salesmanId;
    public String seqNum;
    public String signActivityId;
    public String signCount;
    public String signNickName;
    public String signPhone;
    public String signStoreId;
    public String signTime;
    public String signUserAvatar;


    //供本地使用
    public boolean show;

    /**
     * Leaves every String null, type 0 and show false, so the fields must be filled through the
     * setters or by direct assignment.
     */
    public SignInBean() {
    }

    /**
     * Sets only the row kind. All data fields stay null, so code must not read sign-in details
     * from rows built this way.
     */
    public SignInBean(int type) {
        this.type = type;
    }

    /**
     * The parameter order is countByMe, then countByActivity. For example, new SignInBean(1, "3",
     * "10") stores countByMe "3" and countByActivity "10", and swapping the arguments silently
     * swaps the two counts.
     */
    public SignInBean(int type, String countByMe, String countByActivity) {
        this.type = type;
        this.countByMe = countByMe;
        this.countByActivity = countByActivity;
    }


    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getCountByActivity() {
        return countByActivity;
    }

    public String getCountByMe() {
        return countByMe;
    }

    public String getCreateDiffIndustryCount() {
        return createDiffIndustryCount;
    }

    public String getDecorateCompanyId() {
        return decorateCompanyId;
    }

    public String getDiffIndustryType() {
        return diffIndustryType;
    }

    public String getDiffIndustryTypeName() {
        return diffIndustryTypeName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same field as getType, so setType also changes the layout kind the adapter reads
     * for this row.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getSeqNum() {
        return seqNum;
    }

    public String getSignActivityId() {
        return signActivityId;
    }

    public String getSignCount() {
        return signCount;
    }

    public String getSignNickName() {
        return signNickName;
    }

    public String getSignPhone() {
        return signPhone;
    }

    public String getSignStoreId() {
        return signStoreId;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getSignUserAvatar() {
        return signUserAvatar;
    }

    public int getType() {
        return type;
    }

    /**
     * Stays false until setShow(true) is called, because no constructor touches it.
     */
    public boolean isShow() {
        return show;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setCountByActivity(String countByActivity) {
        this.countByActivity = countByActivity;
    }

    public void setCountByMe(String countByMe) {
        this.countByMe = countByMe;
    }

    public void setCreateDiffIndustryCount(String createDiffIndustryCount) {
        this.createDiffIndustryCount = createDiffIndustryCount;
    }

    public void setDecorateCompanyId(String decorateCompanyId) {
        this.decorateCompanyId = decorateCompanyId;
    }

    public void setDiffIndustryType(String diffIndustryType) {
        this.diffIndustryType = diffIndustryType;
    }

    public void setDiffIndustryTypeName(String diffIndustryTypeName) {
        this.diffIndustryTypeName = diffIndustryTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSeqNum(String seqNum) {
        this.seqNum = seqNum;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSignActivityId(String signActivityId) {
        this.signActivityId = signActivityId;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public void setSignNickName(String signNickName) {
        this.signNickName = signNickName;
    }

    public void setSignPhone(String signPhone) {
        this.signPhone = signPhone;
    }

    public void setSignStoreId(String signStoreId) {
        this.signStoreId = signStoreId;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignUserAvatar(String signUserAvatar) {
        this.signUserAvatar = signUserAvatar;
    }

    public void setType(int type) {
        this.type = type;
    }
}
