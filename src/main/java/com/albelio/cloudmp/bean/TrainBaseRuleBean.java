/*
 * Holds one record of fourteen string fields (identity and audit fields, an exam link, a pass
 * value, and text and image values for success, failure and result) and flattens it into an
 * Android Parcel and back. writeToParcel emits every field in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order into a new instance,
 * and readFromParcel does the same into an existing one. Fields are public and are also reached
 * through getters and setters, which only read or assign them without checks.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainBaseRuleBean implements Parcelable{
    /**
     * Any field may be null. Parcel.writeString and readString carry null through as null, so no
     * field needs a default before parcelling.
     */
    public String id;
    public String isDeleted;
    public String createdBy;
    public String modifiedBy;
    public String createdDate;
    public String modifiedDate;
    public String examId;//所属培训id
    /**
     * The pass value is kept as text, not a number. The Parcel round trip keeps the exact string,
     * so any numeric comparison has to parse it first.
     */
    public String passValues;//通过分数值
    public String succeedDisplayText;//通过后显示文本
    public String succeedDisplayImg;//通过后显示图片
    public String failedDisplayText;//失败后显示文本
    public String failedDisplayImg;//失败后显示图片
    public String resultImg;//结果显示图片
    public String resultText;//结果显示文本

    public String getSucceedDisplayImg() {
        return succeedDisplayImg;
    }

    public void setSucceedDisplayImg(String succeedDisplayImg) {
        this.succeedDisplayImg = succeedDisplayImg;
    }

    public String getFailedDisplayImg() {
        return failedDisplayImg;
    }

    public void setFailedDisplayImg(String failedDisplayImg) {
        this.failedDisplayImg = failedDisplayImg;
    }

    public String getResultImg() {
        return resultImg;
    }

    public void setResultImg(String resultImg) {
        this.resultImg = resultImg;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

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

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getPassValues() {
        return passValues;
    }

    public void setPassValues(String passValues) {
        this.passValues = passValues;
    }

    public String getSucceedDisplayText() {
        return succeedDisplayText;
    }

    public void setSucceedDisplayText(String succeedDisplayText) {
        this.succeedDisplayText = succeedDisplayText;
    }

    public String getFailedDisplayText() {
        return failedDisplayText;
    }

    public void setFailedDisplayText(String failedDisplayText) {
        this.failedDisplayText = failedDisplayText;
    }



    /**
     * Android looks up a public static field with exactly this name to rebuild instances from a
     * Parcel. Renaming or removing it makes unparcelling fail at runtime.
     */
    public static final Parcelable.Creator<TrainBaseRuleBean> CREATOR = new Creator<TrainBaseRuleBean>() {

        @Override
        public TrainBaseRuleBean[] newArray(int size) {
            // Allocates an array of the requested length with every slot null; it is used when a
            // Parcel holds an array of these beans.
            return new TrainBaseRuleBean[size];
        }

        @Override
        public TrainBaseRuleBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the fourteen strings
            // that writeToParcel produced.
            return new TrainBaseRuleBean(source);
        }
    };

    /**
     * Leaves every field null. It is needed because declaring the Parcel constructor removes
     * Java's implicit no-argument one.
     */
    public TrainBaseRuleBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel wrote, because Parcel strings carry no names. A
     * swapped or missing line shifts every later value: dropping the isDeleted read would put
     * createdBy's text into isDeleted and leave the last string unread.
     */
    public TrainBaseRuleBean(Parcel in) {
        this.id = in.readString();
        this.isDeleted = in.readString();
        this.createdBy = in.readString();
        this.modifiedBy = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.examId = in.readString();
        this.passValues = in.readString();
        this.succeedDisplayText = in.readString();
        this.succeedDisplayImg = in.readString();
        this.failedDisplayText = in.readString();
        this.failedDisplayImg = in.readString();
        this.resultImg = in.readString();
        this.resultText = in.readString();
    }

    /**
     * Refills an existing instance from a Parcel in the same order as the constructor, overwriting
     * all fourteen fields. It must change together with the constructor and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.isDeleted = in.readString();
        this.createdBy = in.readString();
        this.modifiedBy = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.examId = in.readString();
        this.passValues = in.readString();
        this.succeedDisplayText = in.readString();
        this.succeedDisplayImg = in.readString();
        this.failedDisplayText = in.readString();
        this.failedDisplayImg = in.readString();
        this.resultImg = in.readString();
        this.resultText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, so a new field must go in at the same position
        // here, in the Parcel constructor and in readFromParcel. flags is not consulted, since
        // only strings are written.
        dest.writeString(this.id);
        dest.writeString(this.isDeleted);
        dest.writeString(this.createdBy);
        dest.writeString(this.modifiedBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.examId);
        dest.writeString(this.passValues);
        dest.writeString(this.succeedDisplayText);
        dest.writeString(this.succeedDisplayImg);
        dest.writeString(this.failedDisplayText);
        dest.writeString(this.failedDisplayImg);
        dest.writeString(this.resultImg);
        dest.writeString(this.resultText);
    }
}
