/*
 * Holds the details for creating one live session: activity, company, store, host, contact and
 * display options. It mixes boxed Long ids, which start null, with primitives (activeType int,
 * noticeId long, showLocation boolean) that start at 0 or false, so an absent value looks
 * different depending on the field's type. All fields are public and the accessors only read or
 * assign them.
 */
package com.albelio.cloudmp.model.req;

public class CreateLiveReq {
    /**
     * activeId is a boxed Long, so unboxing it into a long while it is unset throws
     * NullPointerException; companyId behaves the same way.
     */
    public Long activeId;
    public String activeName;
    public int activeType;
    public Long companyId;
    public String headImage;
    public String locationAddress;
    public String logo;
    public String masterUserId;
    public String masterUserName;
    public String mobile;
    /**
     * noticeId is a primitive long, so an unset value reads 0 and cannot be told apart from an
     * explicit 0.
     */
    public long noticeId;
    public String purchaseUrl;
    /**
     * Defaults to false, so unless setShowLocation(true) is called the request carries false
     * alongside whatever locationAddress holds.
     */
    public boolean showLocation;//是否显示地址
    public String storeId;
    public String storeName;
    public String title;

    public Long getActiveId() {
        return activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public int getActiveType() {
        return activeType;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLogo() {
        return logo;
    }

    public String getMasterUserId() {
        return masterUserId;
    }

    public String getMasterUserName() {
        return masterUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This boolean getter uses the is prefix, while every other accessor here uses get.
     */
    public boolean isShowLocation() {
        return showLocation;
    }

    public void setActiveId(Long activeId) {
        this.activeId = activeId;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMasterUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }

    public void setMasterUserName(String masterUserName) {
        this.masterUserName = masterUserName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
