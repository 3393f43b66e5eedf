/*
 * Carries an exam submission: the exam and record ids, a list of answer entries, and score figures
 * held as strings. It flattens all of this into an Android Parcel and back. writeToParcel writes
 * two strings, the answer list, then eight strings. The Parcel constructor used by CREATOR and
 * readFromParcel read that same sequence, so all three must stay in step. Points, rates and counts
 * are stored as text, and nothing here computes them or checks them against each other.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrainBaseSubmitBean implements Parcelable {
    public String examId;
    /*考试记录Id*/
    public String examRecordId;
    /**
     * Entries go through Parcel.writeList, which writes each element with its own type marker.
     * Elements must therefore be types that Parcel.writeValue accepts, such as Parcelable, or
     * writing throws at runtime.
     */
    public List<TrainSubmitAnswerBean> examAnswers;
    public String examPoint;//考试得分
    public String examCorrectRate;//考试正确率
    public String examPassed;//考试是否通过
    public String examQuestionTotalNum;//考卷题目总数
    public String examQuestionCorrectNum;//答对题目数量
    /**
     * The total, correct and error counts are separate strings set by callers. This class does not
     * require that correct plus error equals the total.
     */
    public String examQuestionErrorNum;//答错题目数量
    public String pointPerSingle;//单选每题分数
    public String pointPerMultiple;//多选每题分数

    public String getPointPerSingle() {
        return pointPerSingle;
    }

    public void setPointPerSingle(String pointPerSingle) {
        this.pointPerSingle = pointPerSingle;
    }

    public String getPointPerMultiple() {
        return pointPerMultiple;
    }

    public void setPointPerMultiple(String pointPerMultiple) {
        this.pointPerMultiple = pointPerMultiple;
    }

    public String getExamCorrectRate() {
        return examCorrectRate;
    }

    public void setExamCorrectRate(String examCorrectRate) {
        this.examCorrectRate = examCorrectRate;
    }

    public String getExamPoint() {
        return examPoint;
    }

    public void setExamPoint(String examPoint) {
        this.examPoint = examPoint;
    }

    public String getExamRecordId() {
        return examRecordId;
    }

    public void setExamRecordId(String examRecordId) {
        this.examRecordId = examRecordId;
    }

    public String getExamPassed() {
        return examPassed;
    }

    public void setExamPassed(String examPassed) {
        this.examPassed = examPassed;
    }

    public String getExamQuestionTotalNum() {
        return examQuestionTotalNum;
    }

    public void setExamQuestionTotalNum(String examQuestionTotalNum) {
        this.examQuestionTotalNum = examQuestionTotalNum;
    }

    public String getExamQuestionCorrectNum() {
        return examQuestionCorrectNum;
    }

    public void setExamQuestionCorrectNum(String examQuestionCorrectNum) {
        this.examQuestionCorrectNum = examQuestionCorrectNum;
    }

    public String getExamQuestionErrorNum() {
        return examQuestionErrorNum;
    }

    public void setExamQuestionErrorNum(String examQuestionErrorNum) {
        this.examQuestionErrorNum = examQuestionErrorNum;
    }

    /**
     * The platform locates this public static CREATOR field by name to rebuild submissions. Its
     * createFromParcel must keep consuming fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<TrainBaseSubmitBean> CREATOR = new Creator<TrainBaseSubmitBean>() {

        @Override
        public TrainBaseSubmitBean[] newArray(int size) {
            return new TrainBaseSubmitBean[size];
        }

        @Override
        public TrainBaseSubmitBean createFromParcel(Parcel source) {
            return new TrainBaseSubmitBean(source);
        }
    };

    /**
     * Leaves examAnswers null until a caller sets it. Parcelling then writes the list's null
     * marker.
     */
    public TrainBaseSubmitBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrainBaseSubmitBean(Parcel in) {
        this.examId = in.readString();
        this.examRecordId = in.readString();
        // A fresh list is allocated first because readList appends into the list it is given
        // rather than creating one. As a result, examAnswers is a non-null list after
        // unparcelling, and it is empty when a null list was written.
        this.examAnswers = new ArrayList<>();
        // The answer class's loader lets readList resolve the class name written for each
        // Parcelable element.
        in.readList(this.examAnswers, TrainSubmitAnswerBean.class.getClassLoader());
        this.examPoint = in.readString();
        this.examCorrectRate = in.readString();
        this.examPassed = in.readString();
        this.examQuestionTotalNum = in.readString();
        this.examQuestionCorrectNum = in.readString();
        this.examQuestionErrorNum = in.readString();
        this.pointPerSingle = in.readString();
        this.pointPerMultiple = in.readString();
    }

    /**
     * Replaces the answer list with a new one rather than clearing the old one. A list that a
     * caller obtained earlier from getExamAnswers keeps its previous entries.
     */
    public void readFromParcel(Parcel in) {
        this.examId = in.readString();
        this.examRecordId = in.readString();
        this.examAnswers = new ArrayList<>();
        in.readList(this.examAnswers, TrainSubmitAnswerBean.class.getClassLoader());
        this.examPoint = in.readString();
        this.examCorrectRate = in.readString();
        this.examPassed = in.readString();
        this.examQuestionTotalNum = in.readString();
        this.examQuestionCorrectNum = in.readString();
        this.examQuestionErrorNum = in.readString();
        this.pointPerSingle = in.readString();
        this.pointPerMultiple = in.readString();
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    /**
     * Returns the live list, not a copy, so additions made by a caller appear in the next
     * writeToParcel.
     */
    public List<TrainSubmitAnswerBean> getExamAnswers() {
        return examAnswers;
    }

    public void setExamAnswers(List<TrainSubmitAnswerBean> examAnswers) {
        this.examAnswers = examAnswers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.examId);
        dest.writeString(this.examRecordId);
        // The list sits between examRecordId and examPoint in the stream. Moving this line without
        // moving the matching readList shifts all eight later strings.
        dest.writeList(this.examAnswers);
        dest.writeString(this.examPoint);
        dest.writeString(this.examCorrectRate);
        dest.writeString(this.examPassed);
        dest.writeString(this.examQuestionTotalNum);
        dest.writeString(this.examQuestionCorrectNum);
        dest.writeString(this.examQuestionErrorNum);
        dest.writeString(this.pointPerSingle);
        dest.writeString(this.pointPerMultiple);
    }
}
