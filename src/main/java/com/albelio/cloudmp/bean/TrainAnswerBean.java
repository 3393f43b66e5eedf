/*
 * Carries one answer option: its ids, code, value, points, sort key and correctness text, plus a
 * local selection flag. It implements Parcelable so an option can be put into an Intent or Bundle.
 * The parcel constructor, readFromParcel and writeToParcel must all use the same field order.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainAnswerBean implements Parcelable {

    public String id;
    public String questionId;
    public String optionCode;
    public String optionValue;
    public String selectedPoint;
    public String gotoQuestionId;
    public String sort;
    public String isCorrect;

    //供本地使用
    public boolean isSelect;

    public TrainAnswerBean() {
    }

    /**
     * Reads eight strings and then one byte, in exactly the order writeToParcel writes them.
     * Reading in any other order assigns values to the wrong fields.
     */
    public TrainAnswerBean(Parcel in) {
        id = in.readString();
        questionId = in.readString();
        optionCode = in.readString();
        optionValue = in.readString();
        selectedPoint = in.readString();
        gotoQuestionId = in.readString();
        sort = in.readString();
        isCorrect = in.readString();
        // Any nonzero byte is taken as true, which matches the 1 or 0 that writeToParcel writes.
        isSelect = in.readByte() != 0;
    }

    public String getGotoQuestionId() {
        return gotoQuestionId;
    }

    public String getId() {
        return id;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSelectedPoint() {
        return selectedPoint;
    }

    public String getSort() {
        return sort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Repeats the constructor's read order so an existing object can be refilled. A new field must
     * be added to the constructor, this method and writeToParcel at the same position.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.questionId = source.readString();
        this.optionCode = source.readString();
        this.optionValue = source.readString();
        this.selectedPoint = source.readString();
        this.gotoQuestionId = source.readString();
        this.sort = source.readString();
        this.isCorrect = source.readString();
        this.isSelect = source.readByte() != 0;
    }

    public void setGotoQuestionId(String gotoQuestionId) {
        this.gotoQuestionId = gotoQuestionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectedPoint(String selectedPoint) {
        this.selectedPoint = selectedPoint;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.questionId);
        dest.writeString(this.optionCode);
        dest.writeString(this.optionValue);
        dest.writeString(this.selectedPoint);
        dest.writeString(this.gotoQuestionId);
        dest.writeString(this.sort);
        dest.writeString(this.isCorrect);
        // The flag is written as byte 1 for true or 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a parcel, and newArray
     * supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<TrainAnswerBean> CREATOR = new Parcelable.Creator<TrainAnswerBean>() {
        @Override
        public TrainAnswerBean createFromParcel(Parcel source) {
            return new TrainAnswerBean(source);
        }

        @Override
        public TrainAnswerBean[] newArray(int size) {
            return new TrainAnswerBean[size];
        }
    };
}
