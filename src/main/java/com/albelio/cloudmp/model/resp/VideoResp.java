/*
 * Holds one video item's display data in public fields with plain accessors: title, owner id and
 * name, like and online counts, an optional location, and link strings. It implements Serializable
 * so an instance can be passed whole between components. All its fields are Strings, ints or a
 * boolean, so serialization needs no extra handling.
 */
package com.albelio.cloudmp.model.resp;

import java.io.Serializable;

public class VideoResp implements Serializable {

    /**
     * title : 测试数据芬尼10800
     * masterUserId : 19
     * showLocation : false
     * locationAddress :
     * likeCount : 169
     * onlineCount : 0
     * purchaseUrl :
     * createdDate : 2018-11-23 17:29:47
     */

    public String title;
    /**
     * masterUserId is an int here (19 in the sample), so it reads 0 when unset.
     */
    public int masterUserId;
    public String masterUserName;
    /**
     * In the sample, showLocation is false and locationAddress is empty. The class keeps the two
     * independent and does not clear one when the other changes.
     */
    public boolean showLocation;
    public String locationAddress;
    /**
     * likeCount and onlineCount are plain ints (169 and 0 in the sample). Nothing here keeps them
     * non-negative.
     */
    public int likeCount;
    public int onlineCount;
    /**
     * purchaseUrl, logo, headImage and hls are kept as raw strings. Nothing checks that they are
     * valid links, and an empty string is possible, as in the sample.
     */
    public String purchaseUrl;
    public String logo;
    public String headImage;
    public String hls;
    public String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHls() {
        return hls;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLogo() {
        return logo;
    }

    public int getMasterUserId() {
        return masterUserId;
    }

    public String getMasterUserName() {
        return masterUserName;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses the is prefix that the JavaBeans convention gives boolean getters, so bean-based tools
     * see a property named showLocation.
     */
    public boolean isShowLocation() {
        return showLocation;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMasterUserId(int masterUserId) {
        this.masterUserId = masterUserId;
    }

    public void setMasterUserName(String masterUserName) {
        this.masterUserName = masterUserName;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
