/*
 * Holds one record entry as sixteen nullable strings: who acted and when, the source table and id,
 * the record type and code, text before and after, up to three picture URLs, an address and a
 * serialized picture list. Fields are public and also have getters and setters, so either form may
 * be used. The Parcel constructor and writeToParcel must handle the fields in one identical order.
 * Android uses CREATOR to rebuild instances from a Parcel.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

//社区作品对比实体类
public class CommunityWorksRecordEntity implements Parcelable {

    /*记录操作人Id*/
    public String operatorId;
    /*记录操作人name*/
    public String recordCreatedName;
    /*记录操作时间*/
    public String recordCreatedTime;
    /*记录操作知识表*/
    public String sourceTableName;
    /*记录操作来源Id*/
    public String sourceId;
    /*记录操作类型*/
    public String recordType;
    /*历史表码*/
    public String recordCode;
    /*历史表名*/
    public String recordName;
    /*历史文本*/
    public String contentText;
    /*审核前数据*/
    public String oldData;
    /*审核后数据*/
    public String newData;
    /*历史图片*/
    public String pictureUrl1;
    /*历史图片2*/
    public String pictureUrl2;
    /*历史图片3*/
    public String pictureUrl3;
    /*施工地址*/
    public String address;
    /*图片路径 被 json 方法转成 String*/
    public String pictureList;

    /**
     * Leaves every field null. Callers then fill the fields through the setters or by direct
     * assignment.
     */
    public CommunityWorksRecordEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores
     * values by position and not by name. If one field is moved, added or dropped on only one
     * side, every later value lands in the wrong field. A null that was written comes back as
     * null.
     */
    public CommunityWorksRecordEntity(Parcel in) {
        operatorId = in.readString();
        recordCreatedName = in.readString();
        recordCreatedTime = in.readString();
        sourceTableName = in.readString();
        sourceId = in.readString();
        recordType = in.readString();
        recordCode = in.readString();
        recordName = in.readString();
        contentText = in.readString();
        oldData = in.readString();
        newData = in.readString();
        pictureUrl1 = in.readString();
        pictureUrl2 = in.readString();
        pictureUrl3 = in.readString();
        address = in.readString();
        pictureList = in.readString();
    }

    /**
     * Android requires a public static field with this exact name on every Parcelable, and it
     * looks the field up when unparcelling, so it must not be renamed or made non-static.
     */
    public static final Creator<CommunityWorksRecordEntity> CREATOR = new Creator<CommunityWorksRecordEntity>() {
        @Override
        public CommunityWorksRecordEntity createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the field order is defined in one place on
            // the read side.
            return new CommunityWorksRecordEntity(in);
        }

        @Override
        public CommunityWorksRecordEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CommunityWorksRecordEntity[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getContentText() {
        return contentText;
    }

    public String getNewData() {
        return newData;
    }

    public String getOldData() {
        return oldData;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPictureList() {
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

    public String getRecordType() {
        return recordType;
    }

    public String getSourceId() {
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

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPictureList(String pictureList) {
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

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceTableName(String sourceTableName) {
        this.sourceTableName = sourceTableName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorId);
        dest.writeString(recordCreatedName);
        dest.writeString(recordCreatedTime);
        dest.writeString(sourceTableName);
        dest.writeString(sourceId);
        dest.writeString(recordType);
        dest.writeString(recordCode);
        dest.writeString(recordName);
        dest.writeString(contentText);
        dest.writeString(oldData);
        dest.writeString(newData);
        dest.writeString(pictureUrl1);
        dest.writeString(pictureUrl2);
        dest.writeString(pictureUrl3);
        dest.writeString(address);
        // The last field written must also be the last field read in the Parcel constructor. A new
        // field should be appended at the same position on both sides.
        dest.writeString(pictureList);
    }
}
