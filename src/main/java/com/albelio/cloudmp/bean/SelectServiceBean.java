/*
 * Describes a service staff member offered for selection: staff, company, store, provider and
 * service details plus a selection flag. It lets Android pass the member between screens as a
 * Parcelable. writeToParcel writes nine strings and then one byte, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order, so the selection state survives the
 * trip.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择服务人员
 */

public class SelectServiceBean implements Parcelable {

    /**
     * Must stay public, static and named CREATOR so Android can find it when rebuilding instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<SelectServiceBean> CREATOR = new Parcelable.Creator<SelectServiceBean>() {

        @Override
        public SelectServiceBean createFromParcel(Parcel source) {
            return new SelectServiceBean(source);
        }

        @Override
        public SelectServiceBean[] newArray(int size) {
            return new SelectServiceBean[size];
        }
    };
    public String id;
    public String companyId;
    public String companyName;
    public String staffName;
    public String staffPhone;
    public String providerId;
    public String storeName;
    public String serviceName;
    public String providerName;
    /**
     * Selection state kept alongside the other data. isSelect and setSelect read and write it, and
     * it is parcelled, so a chosen entry stays chosen after being passed on.
     */
    public boolean isSelect;

    /**
     * Reads in the order writeToParcel writes: the nine strings, then the flag. A change in one
     * method must be mirrored in the other, or later fields shift.
     */
    public SelectServiceBean(Parcel in) {
        this.id = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.staffName = in.readString();
        this.staffPhone = in.readString();
        this.providerId = in.readString();
        this.storeName = in.readString();
        this.serviceName = in.readString();
        this.providerName = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Leaves every string null and isSelect false.
     */
    public SelectServiceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.staffName);
        dest.writeString(this.staffPhone);
        dest.writeString(this.providerId);
        dest.writeString(this.storeName);
        dest.writeString(this.serviceName);
        dest.writeString(this.providerName);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
