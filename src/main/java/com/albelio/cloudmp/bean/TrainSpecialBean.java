/*
 * Holds fifteen text fields of one record keyed by id and examId, and lets Android move it between
 * components as a Parcelable. Every value is kept as a String, including flags, dates, limits and
 * counts, so callers parse them as needed. writeToParcel and readFromParcel walk the fields in one
 * fixed sequence that differs from declaration order. The Parcel constructor used by CREATOR
 * simply delegates to readFromParcel.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainSpecialBean implements Parcelable {

    /**
     * Declaration order is not the parcel order: createdBy is declared first but is the third
     * value written and read.
     */
    public String createdBy;
    public String createdDate;
    public String durationLimit;
    public String examDescription;
    public String examId;
    public String examLimitTimes;
    public String id;
    public String isDeleted;
    public String modifiedBy;
    public String modifiedDate;
    public String openDurationLimit;
    public String openTimedEnd;
    public String openTimedStart;
    public String timedEndDate;
    public String timedStartDate;


    /**
     * Android finds this public static field by name when it rebuilds instances. createFromParcel
     * hands the Parcel to the reading constructor, and newArray only allocates an array whose
     * slots are all null.
     */
    public static final Creator<TrainSpecialBean> CREATOR = new Creator<TrainSpecialBean>() {
        @Override
        public TrainSpecialBean createFromParcel(Parcel in) {
            return new TrainSpecialBean(in);
        }

        @Override
        public TrainSpecialBean[] newArray(int size) {
            return new TrainSpecialBean[size];
        }
    };

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDurationLimit() {
        return durationLimit;
    }

    public String getExamDescription() {
        return examDescription;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamLimitTimes() {
        return examLimitTimes;
    }

    public String getId() {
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

    public String getOpenDurationLimit() {
        return openDurationLimit;
    }

    public String getOpenTimedEnd() {
        return openTimedEnd;
    }

    public String getOpenTimedStart() {
        return openTimedStart;
    }

    public String getTimedEndDate() {
        return timedEndDate;
    }

    public String getTimedStartDate() {
        return timedStartDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDurationLimit(String durationLimit) {
        this.durationLimit = durationLimit;
    }

    public void setExamDescription(String examDescription) {
        this.examDescription = examDescription;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamLimitTimes(String examLimitTimes) {
        this.examLimitTimes = examLimitTimes;
    }

    public void setId(String id) {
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

    public void setOpenDurationLimit(String openDurationLimit) {
        this.openDurationLimit = openDurationLimit;
    }

    public void setOpenTimedEnd(String openTimedEnd) {
        this.openTimedEnd = openTimedEnd;
    }

    public void setOpenTimedStart(String openTimedStart) {
        this.openTimedStart = openTimedStart;
    }

    public void setTimedEndDate(String timedEndDate) {
        this.timedEndDate = timedEndDate;
    }

    public void setTimedStartDate(String timedStartDate) {
        this.timedStartDate = timedStartDate;
    }

    /**
     * Lets callers build an empty bean and fill it through setters; every field starts as null.
     */
    public TrainSpecialBean() {
    }

    /**
     * Reads every field in one pass, so the Parcel must be positioned at the start of data written
     * by writeToParcel.
     */
    public TrainSpecialBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Public, and it overwrites every field, so it can also refill an existing instance. A Parcel
     * stores values by position with no names, so this sequence must match writeToParcel step for
     * step.
     */
    public void readFromParcel(Parcel in) {
        // For example, if a value were written after examId but not read here, that value would
        // land in examDescription, and every later field would shift by one without any error.
        id = in.readString();
        isDeleted = in.readString();
        createdBy = in.readString();
        modifiedBy = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        examId = in.readString();
        examDescription = in.readString();
        openTimedStart = in.readString();
        timedStartDate = in.readString();
        openTimedEnd = in.readString();
        timedEndDate = in.readString();
        openDurationLimit = in.readString();
        durationLimit = in.readString();
        examLimitTimes = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(isDeleted);
        dest.writeString(createdBy);
        dest.writeString(modifiedBy);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeString(examId);
        dest.writeString(examDescription);
        dest.writeString(openTimedStart);
        dest.writeString(timedStartDate);
        dest.writeString(openTimedEnd);
        dest.writeString(timedEndDate);
        dest.writeString(openDurationLimit);
        dest.writeString(durationLimit);
        dest.writeString(examLimitTimes);
    }

}
