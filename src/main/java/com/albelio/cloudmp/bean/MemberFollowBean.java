/*
 * Represents one follow-up record for a multi-type list, plus a nested Parcelable picture entry.
 * getItemType returns recordType unchanged, so whatever number arrives in that field selects the
 * row layout directly. Pictures can be held both as three separate URL fields and as a PictureList
 * collection, and no method here reconciles the two. Only PictureList can be written to a Parcel;
 * the outer bean has no parceling support.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 跟进列表bean
 */
public class MemberFollowBean implements MultiItemEntity {

    public String address;
    public String pictureUrl1;
    public String pictureUrl2;
    public String pictureUrl3;
    public String recordCreatedTime;
    public String recordName;
    /**
     * oldData and newData are stored as text. Nothing here compares or formats them.
     */
    public String oldData;
    public String newData;
    public String recordCode;
    public String contentText;
    /**
     * Held as an int, unlike the String operatorId and sourceId in LogEntity. An unset value reads
     * as 0.
     */
    public int operatorId;
    public String recordCreatedName;
    public int sourceId;
    public String sourceTableName;
    /**
     * Doubles as the list view type, so an unset record reports type 0.
     */
    public int recordType;
    /**
     * Null until set. setPictureList stores the caller's list reference without copying it.
     */
    public List<PictureList> pictureList;

    public String getAddress() {
        return address;
    }

    public String getContentText() {
        return contentText;
    }

    @Override
    public int getItemType() {
        // No mapping or range check. A recordType of 3 reports view type 3, and a negative value
        // passes through as it is.
        return recordType;
    }

    public String getNewData() {
        return newData;
    }

    public String getOldData() {
        return oldData;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public List<PictureList> getPictureList() {
        return pictureList;
    }

    public String getPictureUrl1() {
        return pictureUrl1;
    }

    public String getPictureUrl2() {
        return pictureUrl2;
    }

    public String getPictureUrl3() {
        return pictureUrl3;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public String getRecordCreatedName() {
        return recordCreatedName;
    }

    public String getRecordCreatedTime() {
        return recordCreatedTime;
    }

    public String getRecordName() {
        return recordName;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getSourceTableName() {
        return sourceTableName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }

    public void setOldData(String oldData) {
        this.oldData = oldData;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setPictureList(List<PictureList> pictureList) {
        this.pictureList = pictureList;
    }

    public void setPictureUrl1(String pictureUrl1) {
        this.pictureUrl1 = pictureUrl1;
    }

    public void setPictureUrl2(String pictureUrl2) {
        this.pictureUrl2 = pictureUrl2;
    }

    public void setPictureUrl3(String pictureUrl3) {
        this.pictureUrl3 = pictureUrl3;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public void setRecordCreatedName(String recordCreatedName) {
        this.recordCreatedName = recordCreatedName;
    }

    public void setRecordCreatedTime(String recordCreatedTime) {
        this.recordCreatedTime = recordCreatedTime;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceTableName(String sourceTableName) {
        this.sourceTableName = sourceTableName;
    }

    /**
     * Static nested, so it can be created and parceled on its own without an enclosing bean.
     */
    public static class PictureList implements Parcelable {

        public String name;
        public String coverUrl;

        /**
         * Reads name and then coverUrl, the same order writeToParcel writes them. Swapping either
         * side would put each value in the other field.
         */
        public PictureList(Parcel in) {
            name = in.readString();
            coverUrl = in.readString();
        }

        public PictureList(String name, String coverUrl) {
            this.name = name;
            this.coverUrl = coverUrl;
        }

        /**
         * Parcelable requires this so the framework can rebuild instances, and arrays of them,
         * from a Parcel.
         */
        public static final Creator<PictureList> CREATOR = new Creator<PictureList>() {
            @Override
            public PictureList createFromParcel(Parcel in) {
                return new PictureList(in);
            }

            @Override
            public PictureList[] newArray(int size) {
                return new PictureList[size];
            }
        };

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getName() {
            return name;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setName(String name) {
            this.name = name;
        }


        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay aligned with the Parcel constructor. A null string is
            // written and read back as null.
            dest.writeString(name);
            dest.writeString(coverUrl);
        }
    }
}
