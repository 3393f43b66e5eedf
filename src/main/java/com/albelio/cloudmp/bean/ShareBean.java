/*
 * Bundles the data for a share action and makes it Parcelable. That data is a charger user's id,
 * name and avatar link, an activity link and a share link, text1 and text2, a store address, a
 * password string, an int type, a maximum width and height, and a list of picture entries.
 * Serialization depends on order: the Parcel constructor reads the nine strings, then the typed
 * picture list, then the three ints, mirroring writeToParcel exactly. The picture list is carried
 * through PictureMarketingListEntity's own CREATOR and Parcel code.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelio.cloudmp.model.resp.PictureMarketingListEntity;

import java.util.List;

public class ShareBean implements Parcelable {

    public String chargerUserId      ;
    public String chargerUserName    ;
    public String avatarUrl          ;
    public String activityUrl        ;
    public String shareUrl           ;
    public String text1              ;
    public String text2              ;
    public String storeAddress       ;
    public String password       ;
    /**
     * type, maxWidth and maxHeight are plain ints, so a bean built with the no-arg constructor
     * carries 0 for each until set.
     */
    public int type;
    public int maxWidth;
    public int maxHeight;
    /**
     * Written with writeTypedList and read with createTypedArrayList, so each element goes through
     * PictureMarketingListEntity's own Parcel code. A null list is written as a -1 length marker
     * and reads back as null, not as an empty list.
     */
    public List<PictureMarketingListEntity> pictureMarketingList;

    public ShareBean(Parcel in) {
        chargerUserId = in.readString();
        chargerUserName = in.readString();
        avatarUrl = in.readString();
        activityUrl = in.readString();
        shareUrl = in.readString();
        text1 = in.readString();
        text2 = in.readString();
        storeAddress = in.readString();
        password = in.readString();
        // The list sits between password and type in the stream. Moving this read without moving
        // the matching writeTypedList would make the three ints read bytes that belong to the
        // list.
        pictureMarketingList = in.createTypedArrayList(PictureMarketingListEntity.CREATOR);
        type = in.readInt();
        maxWidth = in.readInt();
        maxHeight = in.readInt();
    }

    public ShareBean() {

    }

    /**
     * Entry point Android uses to rebuild a ShareBean from a Parcel or to allocate an array of
     * them, with every slot null.
     */
    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    public String getChargerUserId() {
        return chargerUserId;
    }

    public void setChargerUserId(String chargerUserId) {
        this.chargerUserId = chargerUserId;
    }

    public String getChargerUserName() {
        return chargerUserName;
    }

    public void setChargerUserName(String chargerUserName) {
        this.chargerUserName = chargerUserName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<PictureMarketingListEntity> getPictureMarketingList() {
        return pictureMarketingList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * bean and in any later parcel write.
     */
    public void setPictureMarketingList(List<PictureMarketingListEntity> pictureMarketingList) {
        this.pictureMarketingList = pictureMarketingList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(chargerUserId);
        parcel.writeString(chargerUserName);
        parcel.writeString(avatarUrl);
        parcel.writeString(activityUrl);
        parcel.writeString(shareUrl);
        parcel.writeString(text1);
        parcel.writeString(text2);
        parcel.writeString(storeAddress);
        parcel.writeString(password);
        parcel.writeTypedList(pictureMarketingList);
        parcel.writeInt(type);
        parcel.writeInt(maxWidth);
        parcel.writeInt(maxHeight);
    }
}
