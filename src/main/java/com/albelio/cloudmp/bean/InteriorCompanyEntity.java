/*
 * Holds one company record as public String fields and classifies it for a multi-type list by its
 * audit state. getItemType turns auditStatus into one of the three STATUS constants, which the
 * list adapter uses to pick a row layout. Five name and address getters and getCluesCount put a
 * default in place of missing data, while every other getter returns the raw field, which may be
 * null. Because all fields are public, code that reads them directly skips those defaults.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.blankj.utilcode.util.StringUtils;

public class InteriorCompanyEntity implements MultiItemEntity{
    /**
     * These three values are the only results getItemType can return, and they equal the digits in
     * the auditStatus strings "1", "2" and "3".
     */
    public static final int STATUS_WAIT = 1;//待审核
    public static final int STATUS_PASS = 2;//通过
    public static final int STATUS_REFUSE = 3;//未通过

    public String isApprovalUser;//审核人权限
    public String address;
    public String approvalUserName;
    /**
     * Raw audit status text. Only getItemType reads it, and any value other than "2" or "3" is
     * treated as waiting.
     */
    public String auditStatus;
    public String category;
    public String categoryName;
    public String chargeUserId;
    public String chargeUserName;
    public String cityId;
    public String cityName;
    /**
     * A count held as text. Read it through getCluesCount to get "0" instead of null or empty.
     */
    public String cluesCount;
    public String code;
    public String companyName;
    public String contactPhone;
    public String countyId;
    public String countyName;
    public String createdDate;
    public String designerNum;
    public String followStatusName;
    public String id;
    public String name;
    public String orderNum;
    public String phone;
    public String provicenId;
    public String provicenName;
    public String serviceActionName;
    public String storeName;
    public String topId;

    /**
     * Returns an empty string rather than null, so the value can be shown or joined without a null
     * check. The charge user, city, county and province name getters follow the same rule.
     */
    public String getAddress() {
        return address!=null ? address:"";
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName!=null ? chargeUserName:"";
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName!=null? cityName:"";

    }

    /**
     * StringUtils.isEmpty is true for null and for a zero-length string, so both give "0". A blank
     * string such as " " is returned unchanged.
     */
    public String getCluesCount() {
        return StringUtils.isEmpty(cluesCount) ? "0" : cluesCount;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName!=null ? countyName:"";
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDesignerNum() {
        return designerNum;
    }

    public String getFollowStatusName() {
        return followStatusName;
    }

    public String getId() {
        return id;
    }

    public String getIsApprovalUser() {
        return isApprovalUser;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvicenId() {
        return provicenId;
    }

    public String getProvicenName() {
        return provicenName!=null? provicenName:"";
    }

    public String getServiceActionName() {
        return serviceActionName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTopId() {
        return topId;
    }

    @Override
    public int getItemType() {
        // The emptiness check must come first because a switch on a null String throws
        // NullPointerException. Null and "" both fall to STATUS_WAIT here.
        if(StringUtils.isEmpty(auditStatus))return STATUS_WAIT;
        switch (auditStatus){
            case "2":
                return STATUS_PASS;
            case "3":
                return STATUS_REFUSE;
            // Case "1" shares the default branch, so unknown text such as "4" or "pass" also
            // reports STATUS_WAIT. For example, "3" gives STATUS_REFUSE and "2" gives STATUS_PASS.
            case "1":
            default:
                return STATUS_WAIT;
        }
    }

    /**
     * Stores the value as given, including null. The empty-string default is applied only when
     * getAddress reads it.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    /**
     * Changing the status changes the view type that getItemType reports on its next call, since
     * nothing is cached.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCluesCount(String cluesCount) {
        this.cluesCount = cluesCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDesignerNum(String designerNum) {
        this.designerNum = designerNum;
    }

    public void setFollowStatusName(String followStatusName) {
        this.followStatusName = followStatusName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsApprovalUser(String isApprovalUser) {
        this.isApprovalUser = isApprovalUser;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvicenId(String provicenId) {
        this.provicenId = provicenId;
    }

    public void setProvicenName(String provicenName) {
        this.provicenName = provicenName;
    }

    public void setServiceActionName(String serviceActionName) {
        this.serviceActionName = serviceActionName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }
}
