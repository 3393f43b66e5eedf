/*
 * Holds one live show's data (room and stream ids, host name and image, title, location, online
 * counts and three stream address strings) as a plain Serializable value with public fields and
 * bare getters and setters. Java serialization writes all its fields, since none is transient.
 */
package com.albelio.cloudmp.model.resp;

import java.io.Serializable;

public class OnLineShowResp implements Serializable {
    public String headImage;
    /**
     * onlieCount and onlineCount are separate fields with their own accessors; setting one leaves
     * the other unchanged.
     */
    public int onlieCount;
    public int onlineCount;
    public String logo;
    /**
     * roomId, state and streamId are ints, so an unset value reads as 0, not null.
     */
    public int roomId;
    public String showLocation;
    public String masterUserId;
    public int state;
    public String title;
    public int streamId;
    public String masterUserName;
    public String locationAddress;
    /**
     * flv, rtmp and hls are independent strings; nothing here checks that any is present, so each
     * may be null.
     */
    public String flv;
    public String rtmp;
    public String hls;

    /**
     * Each getter returns its field as is, and each setter assigns as given with no validation.
     */
    public String getFlv() {
        return flv;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHls() {
        return hls;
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

    public int getOnlieCount() {
        return onlieCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRtmp() {
        return rtmp;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public int getState() {
        return state;
    }

    public int getStreamId() {
        return streamId;
    }

    public String getTitle() {
        return title;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHls(String hls) {
        this.hls = hls;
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

    public void setOnlieCount(int onlieCount) {
        this.onlieCount = onlieCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
