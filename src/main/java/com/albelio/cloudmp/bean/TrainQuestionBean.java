/*
 * Holds one exam question, with its stem, type and list of TrainAnswerBean answers, and passes
 * between components as a Parcelable. The answers go through the parcel as a typed list, rebuilt
 * through TrainAnswerBean's own CREATOR.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Question of a training exam.
 */
public class TrainQuestionBean implements Parcelable {

    public String id;
    public String stem;
    public String type;
    public List<TrainAnswerBean> answers;

    public TrainQuestionBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TrainQuestionBean(Parcel in) {
        id = in.readString();
        stem = in.readString();
        type = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so an unset answer
        // list stays null after the trip; otherwise a new ArrayList is built, with each answer
        // rebuilt through its CREATOR.
        answers = in.createTypedArrayList(TrainAnswerBean.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<TrainAnswerBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<TrainAnswerBean> answers) {
        this.answers = answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stem);
        dest.writeString(type);
        // Written last to match the read order in the Parcel constructor.
        dest.writeTypedList(answers);
    }

    public static final Creator<TrainQuestionBean> CREATOR = new Creator<TrainQuestionBean>() {
        @Override
        public TrainQuestionBean createFromParcel(Parcel in) {
            return new TrainQuestionBean(in);
        }

        @Override
        public TrainQuestionBean[] newArray(int size) {
            return new TrainQuestionBean[size];
        }
    };
}
