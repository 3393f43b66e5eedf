/*
 * Holds sixteen string fields describing one training record (identity, audit fields, code, name,
 * type, category, a start and end time, status, sort and user names) and flattens them into an
 * Android Parcel and back. writeToParcel writes the strings in declaration order. The Parcel
 * constructor used by CREATOR and readFromParcel read them back in that same order. Getters and
 * setters read and assign fields without validation, and null values survive the Parcel round trip
 * unchanged.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainExamBean implements Parcelable {
    public String id;//培训id
    public String isDeleted;
    public String createdBy;
    public String modifiedBy;
    public String createdDate;
    public String modifiedDate;
    public String code;//培训code
    public String name;//培训名
    public String type;//类型
    public String category;//类别
    /**
     * Start and end times are opaque strings with no parsing or ordering check here. A start later
     * than the end is kept as given.
     */
    public String startTime;//培训开始时间
    public String endTime;//培训结束时间
    public String onlineStatus;//状态
    /**
     * sort is held as text. Comparing two values with String.compareTo puts "10" before "9", so
     * numeric ordering needs parsing first.
     */
    public String sort;
    public String createdUserName;
    public String modifiedUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    public void setCreatedUserName(String createdUserName) {
        this.createdUserName = createdUserName;
    }

    public String getModifiedUserName() {
        return modifiedUserName;
    }

    public void setModifiedUserName(String modifiedUserName) {
        this.modifiedUserName = modifiedUserName;
    }

    /**
     * The platform looks up this public static CREATOR by name, including when this bean is read
     * as a nested Parcelable of another bean.
     */
    public static final Parcelable.Creator<TrainExamBean> CREATOR = new Creator<TrainExamBean>() {

        @Override
        public TrainExamBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new TrainExamBean[size];
        }

        @Override
        public TrainExamBean createFromParcel(Parcel source) {
            return new TrainExamBean(source);
        }
    };

    /**
     * Leaves all sixteen fields null. It is needed because the Parcel constructor removes the
     * implicit default constructor.
     */
    public TrainExamBean() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Reads the sixteen strings strictly in write order, because the Parcel holds no field names.
     * Skipping the code read, for example, would leave name holding the code text and every later
     * field one position off.
     */
    public TrainExamBean(Parcel in) {
        this.id = in.readString();
        this.isDeleted = in.readString();
        this.createdBy = in.readString();
        this.modifiedBy = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.category = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.onlineStatus = in.readString();
        this.sort = in.readString();
        this.createdUserName = in.readString();
        this.modifiedUserName = in.readString();
    }

    /**
     * Overwrites all sixteen fields of an existing instance using the constructor's order. Both
     * must be kept in line with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.isDeleted = in.readString();
        this.createdBy = in.readString();
        this.modifiedBy = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.category = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.onlineStatus = in.readString();
        this.sort = in.readString();
        this.createdUserName = in.readString();
        this.modifiedUserName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the stream layout. A new field has to be inserted at the same
        // position here, in the Parcel constructor and in readFromParcel, or every later field
        // shifts. flags is not used, since only strings are written.
        dest.writeString(this.id);
        dest.writeString(this.isDeleted);
        dest.writeString(this.createdBy);
        dest.writeString(this.modifiedBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.category);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.onlineStatus);
        dest.writeString(this.sort);
        dest.writeString(this.createdUserName);
        dest.writeString(this.modifiedUserName);
    }
}
