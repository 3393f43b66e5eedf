/*
 * Carries one community member's full record: ids, names, grade, company, store, village, region
 * codes and names, address, creation date and the person in charge. Besides plain getters and
 * setters it implements Parcelable: writeToParcel writes every field in a fixed order and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, since a Parcel
 * holds values without field names. int fields use writeInt and readInt, String fields writeString
 * and readString, which keep null, and the three nullable Integer ids use writeValue and readValue
 * so a null survives the round trip. Adding, removing or reordering a field therefore means
 * changing both methods at the same position.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Member of the community service: the detail the server returns and the body of the edit
 * request; passed between screens in a Bundle.
 */
public class CommunityMemberDetailBean implements Parcelable {

    /**
     * Primitive int, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    public int id;
    public String customerId;
    public String nickname;
    public String phone;
    public String noteName;
    public int gradeId;
    public String gradeName;
    /**
     * Boxed Integer so the value can be null when no company is set; a primitive would turn that
     * into 0.
     */
    public Integer companyId;
    public String companyName;
    public Integer communityStoreId;
    public String communityStoreName;
    public String villageId;
    public String villageName;
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String areaCode;
    public String areaName;
    public String address;
    public String createdDate;
    public Integer chargeUserId;
    public String chargeUserName;

    /**
     * Leaves every field at its default: null for strings and Integers, 0 for id and gradeId.
     */
    public CommunityMemberDetailBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public CommunityMemberDetailBean(Parcel in) {
        // Must stay first, matching writeToParcel's first writeInt; a Parcel is read by position,
        // so reading a string here would shift every later field.
        id = in.readInt();
        customerId = in.readString();
        nickname = in.readString();
        phone = in.readString();
        noteName = in.readString();
        gradeId = in.readInt();
        gradeName = in.readString();
        // readValue returns an Object, hence the cast; a null written by writeValue comes back as
        // null, and a written 12 comes back as Integer 12.
        companyId = (Integer) in.readValue(Integer.class.getClassLoader());
        companyName = in.readString();
        communityStoreId = (Integer) in.readValue(Integer.class.getClassLoader());
        communityStoreName = in.readString();
        villageId = in.readString();
        villageName = in.readString();
        provinceCode = in.readString();
        provinceName = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        areaCode = in.readString();
        areaName = in.readString();
        address = in.readString();
        createdDate = in.readString();
        // Third and last nullable Integer, read in the same slot where writeToParcel calls
        // writeValue(chargeUserId).
        chargeUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        chargeUserName = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getCommunityStoreId() {
        return communityStoreId;
    }

    public void setCommunityStoreId(Integer communityStoreId) {
        this.communityStoreId = communityStoreId;
    }

    public String getCommunityStoreName() {
        return communityStoreName;
    }

    public void setCommunityStoreName(String communityStoreName) {
        this.communityStoreName = communityStoreName;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(Integer chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    /**
     * 0 says the parcel holds no file descriptors; every field here is a number or a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor, from id and customerId down to
        // chargeUserName; for example a record with companyId null writes a null value in that
        // slot and reads back null, not 0.
        dest.writeInt(id);
        dest.writeString(customerId);
        dest.writeString(nickname);
        dest.writeString(phone);
        dest.writeString(noteName);
        dest.writeInt(gradeId);
        dest.writeString(gradeName);
        // writeValue rather than writeInt, so a null company id is written with a type tag instead
        // of failing on unboxing.
        dest.writeValue(companyId);
        dest.writeString(companyName);
        dest.writeValue(communityStoreId);
        dest.writeString(communityStoreName);
        dest.writeString(villageId);
        dest.writeString(villageName);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(areaCode);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeString(createdDate);
        dest.writeValue(chargeUserId);
        dest.writeString(chargeUserName);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object, for example
     * from a Bundle via getParcelable; without it unparceling fails.
     */
    public static final Creator<CommunityMemberDetailBean> CREATOR = new Creator<CommunityMemberDetailBean>() {
        @Override
        public CommunityMemberDetailBean createFromParcel(Parcel in) {
            return new CommunityMemberDetailBean(in);
        }

        // Only sizes an array of nulls for the framework to fill; no elements are created here.
        @Override
        public CommunityMemberDetailBean[] newArray(int size) {
            return new CommunityMemberDetailBean[size];
        }
    };
}
