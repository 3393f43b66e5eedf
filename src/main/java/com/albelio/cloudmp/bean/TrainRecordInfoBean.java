/*
 * Holds the start time of the current exam attempt as a string and makes it Parcelable, writing
 * and reading that one field so it can pass between components.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Exam record of the current training attempt.
 */
public class TrainRecordInfoBean implements Parcelable {

    /**
     * A String, not a parsed time, so elapsed-time work has to parse it and cope with null.
     */
    public String examStartTime;

    public TrainRecordInfoBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TrainRecordInfoBean(Parcel in) {
        examStartTime = in.readString();
    }

    public String getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(String examStartTime) {
        this.examStartTime = examStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written and read back as null, so an unset start time survives the trip
        // unchanged.
        dest.writeString(examStartTime);
    }

    public static final Creator<TrainRecordInfoBean> CREATOR = new Creator<TrainRecordInfoBean>() {
        @Override
        public TrainRecordInfoBean createFromParcel(Parcel in) {
            return new TrainRecordInfoBean(in);
        }

        @Override
        public TrainRecordInfoBean[] newArray(int size) {
            return new TrainRecordInfoBean[size];
        }
    };
}
