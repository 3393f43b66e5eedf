/*
 * Bundles an exam id, a record id, a TrainRecordInfoBean and a list of TrainQuestionBean objects
 * into one Parcelable so the whole set travels together. The nested objects are flattened by their
 * own Parcelable code, so reading and writing here must keep the same four-step order.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainStartBean implements Parcelable {

    public String examId;
    public String recordId;
    public List<TrainQuestionBean> questions;
    public TrainRecordInfoBean recordInfo;


    public static final Creator<TrainStartBean> CREATOR = new Creator<TrainStartBean>() {
        @Override
        public TrainStartBean createFromParcel(Parcel in) {
            return new TrainStartBean(in);
        }

        @Override
        public TrainStartBean[] newArray(int size) {
            return new TrainStartBean[size];
        }
    };

    public String getExamId() {
        return examId;
    }

    public List<TrainQuestionBean> getQuestions() {
        return questions;
    }

    public String getRecordId() {
        return recordId;
    }

    public TrainRecordInfoBean getRecordInfo() {
        return recordInfo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setQuestions(List<TrainQuestionBean> questions) {
        this.questions = questions;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordInfo(TrainRecordInfoBean recordInfo) {
        this.recordInfo = recordInfo;
    }

    public TrainStartBean() {
    }

    public TrainStartBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        examId = in.readString();
        recordId = in.readString();
        // readParcelable first reads the class name stored by writeParcelable and resolves it with
        // this class loader. A null recordInfo comes back as null.
        recordInfo = in.readParcelable(TrainRecordInfoBean.class.getClassLoader());
        // Builds a new ArrayList through TrainQuestionBean.CREATOR. A null list written by
        // writeTypedList reads back as null, not as an empty list.
        questions = in.createTypedArrayList(TrainQuestionBean.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(examId);
        dest.writeString(recordId);
        // Passes the caller's flags on to the nested bean's own writeToParcel.
        dest.writeParcelable(recordInfo, flags);
        dest.writeTypedList(questions);
    }

}
