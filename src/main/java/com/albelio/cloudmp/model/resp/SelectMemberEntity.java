/*
 * Holds ids, names, a phone, two store fields and a selection flag, and implements Android's
 * Parcelable so an instance can travel inside a Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The two methods must stay in step.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectMemberEntity implements Parcelable {
    public String nickname;
    public String phone;
    public int id;
    public int customerId;
    public String noteName;
    public String communityStoreName;
    public String communityStoreId;
    public boolean isSelect;
    /**
     * No-argument constructor for creating an instance directly. Without it, the Parcel
     * constructor below would be the only way to build one.
     */
    public SelectMemberEntity() {
    }

    public String getCommunityStoreId() {
        return communityStoreId;
    }

    public String getCommunityStoreName() {
        return communityStoreName;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCommunityStoreId(String communityStoreId) {
        this.communityStoreId = communityStoreId;
    }

    public void setCommunityStoreName(String communityStoreName) {
        this.communityStoreName = communityStoreName;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when rebuilding the
     * object from a Parcel. Renaming it or making it non-public breaks unparcelling.
     */
    public static final Creator<SelectMemberEntity> CREATOR = new Creator<SelectMemberEntity>() {
        @Override
        public SelectMemberEntity createFromParcel(Parcel source) {
            return new SelectMemberEntity(source);
        }

        // Called when an array of these is unparcelled. It only allocates the array, leaving every
        // slot null.
        @Override
        public SelectMemberEntity[] newArray(int size) {
            return new SelectMemberEntity[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: id, customerId, noteName, nickname, phone,
     * communityStoreName, communityStoreId, then the flag. A field added or moved in one method
     * but not the other makes every later value read from the wrong position.
     */
    public SelectMemberEntity(Parcel in) {
        this.id = in.readInt();
        this.customerId = in.readInt();
        this.noteName = in.readString();
        this.nickname = in.readString();
        this.phone = in.readString();
        this.communityStoreName = in.readString();
        this.communityStoreId = in.readString();
        // Any non-zero byte counts as selected, which matches the 1 or 0 written in writeToParcel.
        isSelect = in.readByte() != 0;
    }


    /**
     * Returns 0 because no field holds a file descriptor, so no special content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.customerId);
        dest.writeString(this.noteName);
        dest.writeString(this.nickname);
        dest.writeString(this.phone);
        dest.writeString(this.communityStoreName);
        dest.writeString(this.communityStoreId);
        // The flag goes out as a single byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }
}
