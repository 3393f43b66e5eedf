/*
 * Carries one submitted answer to one question, together with the correct answer and a selected
 * point, all as Strings, and flattens itself to a Parcel. Reading and writing walk the eight
 * fields in declaration order, and the Parcel constructor used by CREATOR just calls
 * readFromParcel.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class    TrainSubmitAnswerBean implements Parcelable {

    public String examId;
    public String questionId;
    /**
     * answerIds and answerCodes are single strings, so callers must pack more than one choice into
     * the text; nothing here splits or checks them.
     */
    public String answerIds;
    public String answerCodes;
    /**
     * isCorrect is text, not a boolean, so any test of it must compare string values.
     */
    public String isCorrect;
    public String correctAnswerIds;
    public String correctAnswerCodes;
    public String selectedPoint;

    public static final Creator<TrainSubmitAnswerBean> CREATOR = new Creator<TrainSubmitAnswerBean>() {
        @Override
        public TrainSubmitAnswerBean createFromParcel(Parcel in) {
            return new TrainSubmitAnswerBean(in);
        }

        @Override
        public TrainSubmitAnswerBean[] newArray(int size) {
            return new TrainSubmitAnswerBean[size];
        }
    };

    public String getAnswerCodes() {
        return answerCodes;
    }

    public String getAnswerIds() {
        return answerIds;
    }

    public String getCorrectAnswerCodes() {
        return correctAnswerCodes;
    }

    public String getCorrectAnswerIds() {
        return correctAnswerIds;
    }

    public String getExamId() {
        return examId;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSelectedPoint() {
        return selectedPoint;
    }

    public void setAnswerCodes(String answerCodes) {
        this.answerCodes = answerCodes;
    }

    public void setAnswerIds(String answerIds) {
        this.answerIds = answerIds;
    }

    public void setCorrectAnswerCodes(String correctAnswerCodes) {
        this.correctAnswerCodes = correctAnswerCodes;
    }

    public void setCorrectAnswerIds(String correctAnswerIds) {
        this.correctAnswerIds = correctAnswerIds;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSelectedPoint(String selectedPoint) {
        this.selectedPoint = selectedPoint;
    }

    public TrainSubmitAnswerBean() {
    }

    public TrainSubmitAnswerBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror writeToParcel exactly. For example, swapping answerIds and answerCodes on one
     * side only would silently exchange the two values after a round trip, with no error, because
     * both are strings.
     */
    public void readFromParcel(Parcel in) {
        examId = in.readString();
        questionId = in.readString();
        answerIds = in.readString();
        answerCodes = in.readString();
        isCorrect = in.readString();
        correctAnswerIds = in.readString();
        correctAnswerCodes = in.readString();
        selectedPoint = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(examId);
        dest.writeString(questionId);
        dest.writeString(answerIds);
        dest.writeString(answerCodes);
        dest.writeString(isCorrect);
        dest.writeString(correctAnswerIds);
        dest.writeString(correctAnswerCodes);
        dest.writeString(selectedPoint);
    }

}
