/*
 * Holds one exam entry of the training module and can be passed between Android components as a
 * Parcelable. writeToParcel writes all eleven String fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. All fields are public,
 * with plain getters and setters.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Exam (or customer role challenge) of the training module; showName is set on the phone.
 */
public class TrainListBean implements Parcelable {

    public String id;
    public String name;
    /**
     * Travels through the parcel like the other fields, so a value set on the phone survives being
     * passed to another component.
     */
    public String showName;
    /**
     * Status and update flags are Strings, not enums or booleans, so readers compare text and must
     * handle null.
     */
    public String examStatus;
    public String isExamUpdated;
    public String examDescription;
    public String roleName;
    public String roleImg;
    public String roleDescription;
    /**
     * The star count is a String, so turning it into a number for display needs parsing and a
     * fallback for null or non-numeric text.
     */
    public String difficultyStars;
    public String gradeOfMaturity;

    public TrainListBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TrainListBean(Parcel in) {
        // Adding, removing or reordering a field means changing this list and writeToParcel
        // together; any mismatch shifts every later field by one slot, so values land in the wrong
        // fields.
        id = in.readString();
        name = in.readString();
        showName = in.readString();
        examStatus = in.readString();
        isExamUpdated = in.readString();
        examDescription = in.readString();
        roleName = in.readString();
        roleImg = in.readString();
        roleDescription = in.readString();
        difficultyStars = in.readString();
        gradeOfMaturity = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public String getIsExamUpdated() {
        return isExamUpdated;
    }

    public void setIsExamUpdated(String isExamUpdated) {
        this.isExamUpdated = isExamUpdated;
    }

    public String getExamDescription() {
        return examDescription;
    }

    public void setExamDescription(String examDescription) {
        this.examDescription = examDescription;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleImg() {
        return roleImg;
    }

    public void setRoleImg(String roleImg) {
        this.roleImg = roleImg;
    }

    public String getRoleDescription() {
        return roleDescription;
    }

    public void setRoleDescription(String roleDescription) {
        this.roleDescription = roleDescription;
    }

    public String getDifficultyStars() {
        return difficultyStars;
    }

    public void setDifficultyStars(String difficultyStars) {
        this.difficultyStars = difficultyStars;
    }

    public String getGradeOfMaturity() {
        return gradeOfMaturity;
    }

    public void setGradeOfMaturity(String gradeOfMaturity) {
        this.gradeOfMaturity = gradeOfMaturity;
    }

    @Override
    public int describeContents() {
        // 0, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back, so unset fields round-trip as
        // null rather than failing.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(showName);
        dest.writeString(examStatus);
        dest.writeString(isExamUpdated);
        dest.writeString(examDescription);
        dest.writeString(roleName);
        dest.writeString(roleImg);
        dest.writeString(roleDescription);
        dest.writeString(difficultyStars);
        dest.writeString(gradeOfMaturity);
    }

    /**
     * Required by the Parcelable contract: the system calls createFromParcel to rebuild an
     * instance and newArray to size arrays of them.
     */
    public static final Creator<TrainListBean> CREATOR = new Creator<TrainListBean>() {
        @Override
        public TrainListBean createFromParcel(Parcel in) {
            return new TrainListBean(in);
        }

        @Override
        public TrainListBean[] newArray(int size) {
            return new TrainListBean[size];
        }
    };
}
