/*
 * Carries one marketing picture's cover URL and implements Parcelable so it can travel in an
 * Intent or Bundle; the Parcel constructor, writeToParcel and CREATOR together form one round
 * trip.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picture of a marketing activity.
 */
public class PictureMarketingListEntity implements Parcelable {

    public String coverUrl;

    public PictureMarketingListEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public PictureMarketingListEntity(Parcel in) {
        coverUrl = in.readString();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coverUrl);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, so removing or renaming it
     * breaks unparcelling.
     */
    public static final Creator<PictureMarketingListEntity> CREATOR = new Creator<PictureMarketingListEntity>() {
        @Override
        public PictureMarketingListEntity createFromParcel(Parcel in) {
            return new PictureMarketingListEntity(in);
        }

        @Override
        public PictureMarketingListEntity[] newArray(int size) {
            return new PictureMarketingListEntity[size];
        }
    };
}
