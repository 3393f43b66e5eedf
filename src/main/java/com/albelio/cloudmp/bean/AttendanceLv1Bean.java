/*
 * One attendance punch record, shown as a child row under an AttendanceLv0Bean date header. It
 * records who punched and when, where (coordinates, address and address note), any attached
 * picture or video, and audit fields. It only stores values; getItemType returning 1 is what lets
 * a multi-type adapter tell it from header rows, which return 0.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttendanceLv1Bean implements MultiItemEntity {
    /**
     * id is an int and defaults to 0 when never set, unlike the String fields, which default to
     * null.
     */
    public int id;
    public String userEntityName;
    public String userEntityId;
    /**
     * flag and flagText are stored independently; setting one does not update the other.
     */
    public String flag;
    public String flagText;
    public String punchInDate;
    /**
     * Coordinates stay as strings, so any map or distance use needs the caller to parse them, and
     * either may be null.
     */
    public String latitude;
    public String longitude;
    public String note;
    public String pictureUrl;
    public String videoUrl;
    public String punchInAddress;
    public String addressNote;
    /**
     * isDeleted is a string, not a boolean, so a test on it must compare string values.
     */
    public String isDeleted;
    public String createdBy;
    public String modifiedBy;
    /**
     * Created and modified dates are kept as raw strings, with no parsing or format check here.
     */
    public String createdDate;
    public String modifiedDate;

    public int getId() {
        return id;
    }

    public String getUserEntityName() {
        return userEntityName;
    }

    public String getUserEntityId() {
        return userEntityId;
    }

    public String getFlag() {
        return flag;
    }

    public String getFlagText() {
        return flagText;
    }

    public String getPunchInDate() {
        return punchInDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNote() {
        return note;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPunchInAddress() {
        return punchInAddress;
    }

    public String getAddressNote() {
        return addressNote;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserEntityName(String userEntityName) {
        this.userEntityName = userEntityName;
    }

    public void setUserEntityId(String userEntityId) {
        this.userEntityId = userEntityId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFlagText(String flagText) {
        this.flagText = flagText;
    }

    public void setPunchInDate(String punchInDate) {
        this.punchInDate = punchInDate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setPunchInAddress(String punchInAddress) {
        this.punchInAddress = punchInAddress;
    }

    public void setAddressNote(String addressNote) {
        this.addressNote = addressNote;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Fixed at 1 for every instance while the header class returns 0. If the two values were made
     * equal, an adapter keyed on item type could no longer tell records from headers.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
