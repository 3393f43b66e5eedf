/*
 * Groups an exam's id and question count with four nested info beans and a list of attachment
 * beans, and flattens the whole tree into an Android Parcel. writeToParcel writes two strings,
 * four nested Parcelables and a typed list. The Parcel constructor behind CREATOR and
 * readFromParcel read them back in that order, and each nested bean reads its own fields in turn.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainDetailBean implements Parcelable {
    public String examId;//培训id
    public String examQuestionCount;//考试题目数量
    /**
     * The nested beans here and below are written with writeParcelable, which records the class
     * name before the contents. Each may be null and then comes back as null.
     */
    public TrainExamBean examInfo;//考试信息
    public TrainWelcomeBean normalInfo;
    public TrainListBean challengeInfo;
    public TrainSpecialBean randomInfo;
    /**
     * Written with writeTypedList, which stores no class name per item, so the reader must supply
     * TrainVideoBean.CREATOR. A null list is read back as null.
     */
    public List<TrainVideoBean> attachments;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamQuestionCount() {
        return examQuestionCount;
    }

    public void setExamQuestionCount(String examQuestionCount) {
        this.examQuestionCount = examQuestionCount;
    }

    public List<TrainVideoBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<TrainVideoBean> attachments) {
        this.attachments = attachments;
    }

    public TrainWelcomeBean getNormalInfo() {
        return normalInfo;
    }

    public void setNormalInfo(TrainWelcomeBean normalInfo) {
        this.normalInfo = normalInfo;
    }

    public TrainListBean getChallengeInfo() {
        return challengeInfo;
    }

    public void setChallengeInfo(TrainListBean challengeInfo) {
        this.challengeInfo = challengeInfo;
    }

    public TrainSpecialBean getRandomInfo() {
        return randomInfo;
    }

    public void setRandomInfo(TrainSpecialBean randomInfo) {
        this.randomInfo = randomInfo;
    }

    public TrainExamBean getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(TrainExamBean examInfo) {
        this.examInfo = examInfo;
    }

    /**
     * The platform finds this CREATOR by name. Unparcelling it cascades into the nested beans' own
     * creators.
     */
    public static final Parcelable.Creator<TrainDetailBean> CREATOR = new Creator<TrainDetailBean>() {

        @Override
        public TrainDetailBean[] newArray(int size) {
            return new TrainDetailBean[size];
        }

        @Override
        public TrainDetailBean createFromParcel(Parcel source) {
            return new TrainDetailBean(source);
        }
    };

    public TrainDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrainDetailBean(Parcel in) {
        this.examId = in.readString();
        this.examQuestionCount = in.readString();
        // readParcelable finds each nested class by the name written into the Parcel, so the
        // loader passed must be able to see that class.
        this.examInfo = in.readParcelable(TrainExamBean.class.getClassLoader());
        this.normalInfo = in.readParcelable(TrainWelcomeBean.class.getClassLoader());
        this.challengeInfo = in.readParcelable(TrainListBean.class.getClassLoader());
        this.randomInfo = in.readParcelable(TrainSpecialBean.class.getClassLoader());
        // Builds a new ArrayList using TrainVideoBean.CREATOR for each entry, matching the
        // writeTypedList call in writeToParcel.
        this.attachments = in.createTypedArrayList(TrainVideoBean.CREATOR);
    }

    /**
     * Refills this instance in the same order as the constructor, replacing each nested bean and
     * the attachment list with newly read objects.
     */
    public void readFromParcel(Parcel in) {
        this.examId = in.readString();
        this.examQuestionCount = in.readString();
        this.examInfo = in.readParcelable(TrainExamBean.class.getClassLoader());
        this.normalInfo = in.readParcelable(TrainWelcomeBean.class.getClassLoader());
        this.challengeInfo = in.readParcelable(TrainListBean.class.getClassLoader());
        this.randomInfo = in.readParcelable(TrainSpecialBean.class.getClassLoader());
        this.attachments = in.createTypedArrayList(TrainVideoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.examId);
        dest.writeString(this.examQuestionCount);
        // flags are passed on so that nested beans see the same write context, such as a
        // return-value write.
        dest.writeParcelable(this.examInfo, flags);
        dest.writeParcelable(this.normalInfo, flags);
        dest.writeParcelable(this.challengeInfo, flags);
        dest.writeParcelable(this.randomInfo, flags);
        dest.writeTypedList(this.attachments);
    }
}
