/*
 * Gathers the values of a single punch-in entry as public fields with getters and setters: place,
 * time, notes, media links and the user it belongs to. Nothing here validates, converts or links
 * the fields, so whoever fills the object decides their formats.
 */
package com.albelio.cloudmp.model.resp;

public class AddAttendanceReq {
    public String addressNote;
    /**
     * Typed as Object, so any value fits, and readers must check its runtime type before casting
     * it.
     */
    public Object flag;
    /**
     * Coordinates are strings rather than numbers, so their precision and format pass through
     * unchanged. Turning them into doubles with Double.parseDouble throws NumberFormatException on
     * malformed text and NullPointerException on null.
     */
    public String latitude;
    public String longitude;
    public String note;
    public String pictureUrl;
    public String punchInAddress;
    /**
     * The date is kept as plain text with no parsing, so its format is whatever the caller sets.
     */
    public String punchInDate;
    public String userEntityId;
    public String userEntityName;
    public String videoUrl;

    public String getAddressNote() {
        return this.addressNote;
    }

    public Object getFlag() {
        return this.flag;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getNote() {
        return this.note;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public String getPunchInAddress() {
        return this.punchInAddress;
    }

    public String getPunchInDate() {
        return this.punchInDate;
    }

    public String getUserEntityId() {
        return this.userEntityId;
    }

    public String getUserEntityName() {
        return this.userEntityName;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setAddressNote(String addressNote) {
        this.addressNote = addressNote;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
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

    public void setPunchInAddress(String punchInAddress) {
        this.punchInAddress = punchInAddress;
    }

    public void setPunchInDate(String punchInDate) {
        this.punchInDate = punchInDate;
    }

    public void setUserEntityId(String userEntityId) {
        this.userEntityId = userEntityId;
    }

    public void setUserEntityName(String userEntityName) {
        this.userEntityName = userEntityName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
