/*
 * Groups exam entries under one category code and name. It implements Parcelable so the whole
 * group, including the nested list, can travel in a parcel. The nested TrainListBean items are
 * written and read through their own CREATOR, so their field order is defined in that class.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainBaseListBean implements Parcelable {

    public String category;
    public String categoryName;
    public List<TrainListBean> examList;

    public TrainBaseListBean() {
    }

    public TrainBaseListBean(Parcel in) {
        this.category = in.readString();
        this.categoryName = in.readString();
        // Builds a new ArrayList through TrainListBean.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        this.examList = in.createTypedArrayList(TrainListBean.CREATOR);
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<TrainListBean> getExamList() {
        return examList;
    }

    public void readFromParcel(Parcel source) {
        this.category = source.readString();
        this.categoryName = source.readString();
        this.examList = source.createTypedArrayList(TrainListBean.CREATOR);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setExamList(List<TrainListBean> examList) {
        this.examList = examList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeString(this.categoryName);
        // Must stay the last write, after the two strings, to match the read order in the
        // constructor and in readFromParcel.
        dest.writeTypedList(this.examList);
    }

    public static final Parcelable.Creator<TrainBaseListBean> CREATOR = new Parcelable.Creator<TrainBaseListBean>() {
        @Override
        public TrainBaseListBean createFromParcel(Parcel source) {
            return new TrainBaseListBean(source);
        }

        @Override
        public TrainBaseListBean[] newArray(int size) {
            return new TrainBaseListBean[size];
        }
    };
}
