/*
 * Describes one video entry as Strings: an id, a reference made of table, type and id, a sort key,
 * a title and two URLs. It can be passed through a Parcel, and readFromParcel and writeToParcel
 * use the same eight-step order, which also matches declaration order.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainVideoBean implements Parcelable {

    public String id;
    public String refTable;
    public String refType;
    public String refId;
    /**
     * sort is a String, so any ordering by it compares text; "10" sorts before "9" unless callers
     * parse it first.
     */
    public String sort;
    public String title;
    /**
     * url and videoUrl are separate fields, and nothing here keeps them in sync.
     */
    public String url;
    public String videoUrl;


    public static final Creator<TrainVideoBean> CREATOR = new Creator<TrainVideoBean>() {
        @Override
        public TrainVideoBean createFromParcel(Parcel in) {
            return new TrainVideoBean(in);
        }

        @Override
        public TrainVideoBean[] newArray(int size) {
            return new TrainVideoBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefTable() {
        return refTable;
    }

    public String getRefType() {
        return refType;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefTable(String refTable) {
        this.refTable = refTable;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public TrainVideoBean() {
    }

    public TrainVideoBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match writeToParcel position by position, because the Parcel holds the values without
     * names.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        refTable = in.readString();
        refType = in.readString();
        refId = in.readString();
        sort = in.readString();
        title = in.readString();
        url = in.readString();
        videoUrl = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(refTable);
        dest.writeString(refType);
        dest.writeString(refId);
        dest.writeString(sort);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(videoUrl);
    }

}
