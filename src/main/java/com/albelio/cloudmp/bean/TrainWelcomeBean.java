/*
 * Holds a welcome record tied to an exam id, with audit fields and two texts, leadingWords and
 * speechcraftBehavior. It round-trips through a Parcel. The id and audit fields come first in the
 * same sequence as in TrainSpecialBean, and leadingWords is written before speechcraftBehavior,
 * the reverse of their declaration order.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainWelcomeBean implements Parcelable {

    public String createdBy;
    public String createdDate;
    public String examId;
    public String id;
    public String isDeleted;
    public String modifiedBy;
    public String modifiedDate;
    /**
     * Declared before leadingWords, but it is the last value in the parcel.
     */
    public String speechcraftBehavior;
    public String leadingWords;


    public static final Creator<TrainWelcomeBean> CREATOR = new Creator<TrainWelcomeBean>() {
        @Override
        public TrainWelcomeBean createFromParcel(Parcel in) {
            return new TrainWelcomeBean(in);
        }

        @Override
        public TrainWelcomeBean[] newArray(int size) {
            return new TrainWelcomeBean[size];
        }
    };

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getExamId() {
        return examId;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getLeadingWords() {
        return leadingWords;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getSpeechcraftBehavior() {
        return speechcraftBehavior;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLeadingWords(String leadingWords) {
        this.leadingWords = leadingWords;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setSpeechcraftBehavior(String speechcraftBehavior) {
        this.speechcraftBehavior = speechcraftBehavior;
    }

    /**
     * Starts with every field null, ready for setters.
     */
    public TrainWelcomeBean() {
    }

    public TrainWelcomeBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror writeToParcel. If leadingWords and speechcraftBehavior were swapped on one side
     * only, the two texts would exchange silently, because both are strings.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        isDeleted = in.readString();
        createdBy = in.readString();
        modifiedBy = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        examId = in.readString();
        leadingWords = in.readString();
        speechcraftBehavior = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; the nine strings are written in the same order readFromParcel
        // consumes them.
        dest.writeString(id);
        dest.writeString(isDeleted);
        dest.writeString(createdBy);
        dest.writeString(modifiedBy);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeString(examId);
        dest.writeString(leadingWords);
        dest.writeString(speechcraftBehavior);
    }

}
