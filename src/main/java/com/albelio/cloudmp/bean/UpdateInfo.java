/*
 * Describes one update entry that Gson maps from JSON through @SerializedName annotations. Each
 * JSON key equals its field name, and because the key is fixed by the annotation, renaming a Java
 * field keeps the key. Only id and isDeleted are ints; the other fields are Strings, and the class
 * has no logic beyond getters and setters.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 更新详情
 */
public class UpdateInfo {

    @SerializedName("channelType")
    public String channelType;
    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("createdDate")
    public String createdDate;
    /**
     * Gson needs a number, or a numeric string, here. A missing key leaves 0, and non-numeric text
     * makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("id")
    public int id;
    /**
     * isDeleted is an int here but a String in the Train beans, so values from the two cannot be
     * compared directly.
     */
    @SerializedName("isDeleted")
    public int isDeleted;
    @SerializedName("modifiedBy")
    public String modifiedBy;
    @SerializedName("modifiedDate")
    public String modifiedDate;
    @SerializedName("note")
    public String note;
    @SerializedName("platformType")
    public String platformType;
    /**
     * Stored exactly as received; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("skipUrl")
    public String skipUrl;
    @SerializedName("stage")
    public String stage;
    @SerializedName("updateContent")
    public String updateContent;
    /**
     * versions is text, so comparing two values as strings puts "1.10" before "1.9".
     */
    @SerializedName("versions")
    public String versions;
    @SerializedName("way")
    public String way;

    public String getChannelType() {
        return channelType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getNote() {
        return note;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getStage() {
        return stage;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersions() {
        return versions;
    }

    public String getWay() {
        return way;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
