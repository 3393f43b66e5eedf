/*
 * Stores one address record, from province, city and county down to building, unit and house
 * number, and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * every field into a Parcel in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order to rebuild a copy. The two sides share no state beyond the
 * Parcel itself, so the only rule tying them together is that their field sequences match one for
 * one. The getters and setters only read or assign single fields.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地址实体类
 */
public class AddressEntity implements Parcelable {
    /**
     * All 26 fields are public and mutable, so any code holding an instance can change them
     * directly as well as through the setters. Nothing keeps the ids and their matching names in
     * step.
     */
    public String address;
    public String building;
    public String checkInDate;
    /**
     * Region ids are longs and record ids are ints, and each read and write call below uses the
     * matching type. Changing a field's type means changing both of its Parcel calls to match.
     */
    public long cityId;
    public String cityName;
    public long countyId;
    public String countyName;
    public String createdBy;
    public String createdDate;
    public int customerInfoId;
    public String houseNumber;
    public String houseType;
    public int id;
    public String installDate;
    public int isDefault;
    public String modifiedBy;
    public String modifiedDate;
    public String name;
    public String phone;
    public long provinceId;
    public String provinceName;
    public String remark;
    public String street;
    public String unit;
    public String villageId;
    public String villageName;

    /**
     * The empty constructor leaves every int and long at 0 and every string at null. It serves
     * code that fills the object field by field, or a mapper that needs a no-argument constructor.
     */
    public AddressEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel holds values
     * without names. The first three ints go to id, customerInfoId and isDefault, then come two
     * strings, three longs and eighteen strings, 26 values in all. If one read is moved or
     * dropped, every later value lands in the wrong field or is read as the wrong type.
     */
    public AddressEntity(Parcel in) {
        this.id = in.readInt();
        this.customerInfoId = in.readInt();
        this.isDefault = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        // These three must be read with readLong because they were written with writeLong, between
        // phone and provinceName.
        this.provinceId = in.readLong();
        this.cityId = in.readLong();
        this.countyId = in.readLong();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.countyName = in.readString();
        this.address = in.readString();
        this.remark = in.readString();
        this.houseType = in.readString();
        this.villageId = in.readString();
        this.villageName = in.readString();
        this.street = in.readString();
        this.building = in.readString();
        this.unit = in.readString();
        this.houseNumber = in.readString();
        this.checkInDate = in.readString();
        this.installDate = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.modifiedBy = in.readString();
        this.modifiedDate = in.readString();
    }

    /**
     * This is the write side of the sequence the Parcel constructor reads, so a new field must be
     * written here and read there at the same position. writeString and readString carry null
     * through, so unset strings come back as null rather than as empty text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.customerInfoId);
        dest.writeInt(this.isDefault);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeLong(this.provinceId);
        dest.writeLong(this.cityId);
        dest.writeLong(this.countyId);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.countyName);
        dest.writeString(this.address);
        dest.writeString(this.remark);
        dest.writeString(this.houseType);
        dest.writeString(this.villageId);
        dest.writeString(this.villageName);
        dest.writeString(this.street);
        dest.writeString(this.building);
        dest.writeString(this.unit);
        dest.writeString(this.houseNumber);
        dest.writeString(this.checkInDate);
        dest.writeString(this.installDate);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedBy);
        dest.writeString(this.modifiedDate);
    }

    /**
     * Returns 0 because no field is a file descriptor, and that is the only content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return this.address;
    }

    public String getBuilding() {
        return this.building;
    }

    public String getCheckInDate() {
        return this.checkInDate;
    }

    public long getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public long getCountyId() {
        return this.countyId;
    }

    public String getCountyName() {
        return this.countyName;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public int getCustomerInfoId() {
        return this.customerInfoId;
    }

    public String getHouseNumber() {
        return this.houseNumber;
    }

    public String getHouseType() {
        return this.houseType;
    }

    public int getId() {
        return this.id;
    }

    public String getInstallDate() {
        return this.installDate;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    public String getModifiedBy() {
        return this.modifiedBy;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public long getProvinceId() {
        return this.provinceId;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getStreet() {
        return this.street;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getVillageId() {
        return this.villageId;
    }

    public String getVillageName() {
        return this.villageName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyId(long countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerInfoId(int customerInfoId) {
        this.customerInfoId = customerInfoId;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, so it must stay
     * public, static and final, with exactly that name.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        // Delegates to the Parcel constructor, so every read-order rule lives there.
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, for use when an array of addresses
            // is unparceled.
            return new AddressEntity[size];
        }
    };
}
