/*
 * Holds one detail record as a flat set of public fields with matching getters and setters. The
 * fields cover location names with their codes, coordinates, several time ranges, prices, creator
 * and modifier data, salesman and contact fields, share text and images, and a list of picture
 * entries. Unlike the Parcelable beans beside it, it has no Parcel code, so it cannot be put into
 * a bundle as a Parcelable and has no serialization order to keep in step. Nearly every value,
 * including coordinates, prices, dates and the fields named like flags, is kept as a String. Only
 * id and salesmanId are ints.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.resp.PictureMarketingListEntity;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-arg one. Every String and the list
 * start null, and both ints start 0.
 */
public class ShopCodeDetailBean {
    public String activityCategoryId;
    public String qaId;
    public String activityText;
    public String address;
    /**
     * area, city and province each have a separate code string. Nothing in this class keeps a name
     * and its code consistent.
     */
    public String area;
    public String areaCode;
    public String auditingStatus;
    public String city;
    public String cityCode;
    public String coverUrl;
    public String createdBy;
    public String createdDate;
    public String createdPerson;
    /**
     * effectiveStartTime/effectiveEndTime and startTime/endTime are separate pairs of strings.
     * This class does not check that a start precedes its end or that either value parses as a
     * date.
     */
    public String effectiveEndTime;
    public String effectiveStartTime;
    public String endTime;
    public String enrollment;
    public String enrolmentAmount;
    /**
     * Because id is an int, an absent value reads as 0 and this class cannot tell it apart from a
     * real 0.
     */
    public int id;
    public String insideTitle;
    /**
     * isDeleted, isSupportQa and isVote are Strings rather than booleans, so callers must compare
     * their text. No conversion happens here.
     */
    public String isDeleted;
    public String isSupportQa;
    public String isVote;
    /**
     * latitude and longitude are kept as text. The caller must turn them into numbers and handle
     * null or unparsable values.
     */
    public String latitude;
    public String longitude;
    public String modifiedBy;
    public String modifiedDate;
    /**
     * onlinePrice, pointPrice and enrolmentAmount are Strings too, so this class does no rounding
     * or price arithmetic.
     */
    public String onlinePrice;
    public String onlineStatus;
    public String originalAuthor;
    public String paymentMethod;
    public String pointPrice;
    public String priceDesp;
    public String province;
    public String provinceCode;
    public String remark;
    /**
     * salesmanId is the second and last int field. Like id, it defaults to 0 when unset.
     */
    public int salesmanId;
    public String salesmanName;
    public String selfName;
    public String selfPhone;
    public String shareContent;
    public String shareImageUrl;
    public String signUp;
    /**
     * skipUrl, shareImageUrl and coverUrl are plain strings. No URL parsing or checking happens
     * when they are set or read.
     */
    public String skipUrl;
    public String sort;
    public String source;
    public String startTime;
    public String storeAddress;
    public String storeChooseType;
    public String storeId;
    public String storeName;
    public String summary;
    public String title;
    public String type;
    /**
     * The only collection field. It stays null until assigned, so code that iterates it must
     * handle null as well as an empty list.
     */
    public List<PictureMarketingListEntity> pictureMarketingList;

    /**
     * Getters return the fields exactly as stored, with no defaults, trimming or parsing. A field
     * that was never set returns null, or 0 for the two ints.
     */
    public String getActivityCategoryId() {
        return activityCategoryId;
    }

    public String getActivityText() {
        return activityText;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuditingStatus() {
        return auditingStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedPerson() {
        return createdPerson;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnrollment() {
        return enrollment;
    }

    public String getEnrolmentAmount() {
        return enrolmentAmount;
    }

    /**
     * Returns the primitive id, so unlike the String getters it can never yield null.
     */
    public int getId() {
        return id;
    }

    public String getInsideTitle() {
        return insideTitle;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsSupportQa() {
        return isSupportQa;
    }

    public String getIsVote() {
        return isVote;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getOnlinePrice() {
        return onlinePrice;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOriginalAuthor() {
        return originalAuthor;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Returns the stored list reference itself, so changes made through the result alter this
     * bean's list.
     */
    public List<PictureMarketingListEntity> getPictureMarketingList() {
        return pictureMarketingList;
    }

    public String getPointPrice() {
        return pointPrice;
    }

    public String getPriceDesp() {
        return priceDesp;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getQaId() {
        return qaId;
    }

    public String getRemark() {
        return remark;
    }

    public int getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSelfName() {
        return selfName;
    }

    public String getSelfPhone() {
        return selfPhone;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getSignUp() {
        return signUp;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getSort() {
        return sort;
    }

    public String getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreChooseType() {
        return storeChooseType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters assign the argument directly with no validation. Null and empty strings are accepted
     * and stored as given.
     */
    public void setActivityCategoryId(String activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
    }

    public void setActivityText(String activityText) {
        this.activityText = activityText;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuditingStatus(String auditingStatus) {
        this.auditingStatus = auditingStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedPerson(String createdPerson) {
        this.createdPerson = createdPerson;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }

    public void setEnrolmentAmount(String enrolmentAmount) {
        this.enrolmentAmount = enrolmentAmount;
    }

    /**
     * Takes an int to match the field, so the caller must parse a textual id before calling.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInsideTitle(String insideTitle) {
        this.insideTitle = insideTitle;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsSupportQa(String isSupportQa) {
        this.isSupportQa = isSupportQa;
    }

    public void setIsVote(String isVote) {
        this.isVote = isVote;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOnlinePrice(String onlinePrice) {
        this.onlinePrice = onlinePrice;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOriginalAuthor(String originalAuthor) {
        this.originalAuthor = originalAuthor;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller and this bean share one
     * list afterwards.
     */
    public void setPictureMarketingList(List<PictureMarketingListEntity> pictureMarketingList) {
        this.pictureMarketingList = pictureMarketingList;
    }

    public void setPointPrice(String pointPrice) {
        this.pointPrice = pointPrice;
    }

    public void setPriceDesp(String priceDesp) {
        this.priceDesp = priceDesp;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Int setter like setId. Any int, including a negative one, is stored without checks.
     */
    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }

    public void setSelfPhone(String selfPhone) {
        this.selfPhone = selfPhone;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setSignUp(String signUp) {
        this.signUp = signUp;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * setStartTime and setEndTime are independent, so setting one never adjusts the other.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreChooseType(String storeChooseType) {
        this.storeChooseType = storeChooseType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * type is a String here, unlike the int type field of ShareBean, so a value cannot move
     * between the two without conversion.
     */
    public void setType(String type) {
        this.type = type;
    }
}
