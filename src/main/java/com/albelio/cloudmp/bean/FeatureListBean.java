/*
 * Holds one record of seventeen public fields with plain getters and setters, and carries it
 * between Android components as a Parcelable. All fields except id are strings kept exactly as
 * received, with no parsing. The Parcel constructor and writeToParcel form a single wire format:
 * both handle the same seventeen fields in the same order, and that order is not the declaration
 * order.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureListBean implements Parcelable {

    public int id;
    /**
     * Kept as a string, not a boolean, so callers compare it as text.
     */
    public String isDeleted;
    public String createdBy;
    public String modifiedBy;
    /**
     * createdDate and createDate below are separate fields, and each is parceled in its own slot.
     */
    public String createdDate;
    public String modifiedDate;
    public String way;
    public String platformType;
    public String channelType;
    public String versions;
    public String updateContent;
    public String updateTitle;
    public String updateInfo;
    public String note;
    public String skipUrl;
    public String createDate;
    public String stage;


    public String getChannelType() {
        return channelType;
    }

    public String getCreateDate() {
        return createDate;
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

    public String getIsDeleted() {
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

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUpdateTitle() {
        return updateTitle;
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public void setIsDeleted(String isDeleted) {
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

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public void setWay(String way) {
        this.way = way;
    }



    /**
     * Leaves every string null and id 0, for code that fills the fields through the setters or by
     * reflection.
     */
    public FeatureListBean() {
    }


    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Parcel stores no field
     * names, so an out-of-order read would put one field's value into another field.
     */
    public FeatureListBean(Parcel in) {
        id = in.readInt();
        isDeleted = in.readString();
        createdBy = in.readString();
        modifiedBy = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        versions = in.readString();
        updateContent = in.readString();
        platformType = in.readString();
        way = in.readString();
        channelType = in.readString();
        stage = in.readString();
        note = in.readString();
        skipUrl = in.readString();
        updateTitle = in.readString();
        updateInfo = in.readString();
        // Last slot. A new field must be added at the same position here and in writeToParcel.
        createDate = in.readString();


    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<FeatureListBean> CREATOR = new Creator<FeatureListBean>() {
        @Override
        public FeatureListBean createFromParcel(Parcel in) {
            return new FeatureListBean(in);
        }

        @Override
        public FeatureListBean[] newArray(int size) {
            // Array slots start null; the framework fills them.
            return new FeatureListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing here holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first and is the only int, so the reader must also start with readInt.
        dest.writeInt(id);
        dest.writeString(isDeleted);
        dest.writeString(createdBy);
        dest.writeString(modifiedBy);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        // versions is written before updateContent and platformType, out of declaration order, and
        // the constructor mirrors this.
        dest.writeString(versions);
        dest.writeString(updateContent);
        dest.writeString(platformType);
        dest.writeString(way);
        dest.writeString(channelType);
        dest.writeString(stage);
        dest.writeString(note);
        dest.writeString(skipUrl);
        dest.writeString(updateTitle);
        dest.writeString(updateInfo);
        dest.writeString(createDate);

    }
}
