/*
 * Holds one shop selection (names, numeric ids, an int appointment type and start/end time
 * strings) and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor form a pair: the constructor reads fields back in exactly the order they were
 * written, so the two must change together. Fields are public and also reachable through getters
 * and setters, which read and write the same state with no checks.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectShopBean implements Parcelable {
    public String name;
    public int id;
    public int orgId;
    public int storeMainId;
    public String companyName;
    public int companyId;
    public int companyMainId;
    public int appointmentType;
    public String startTime;
    public String endTime;


    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<SelectShopBean> CREATOR = new Creator<SelectShopBean>() {
        @Override
        public SelectShopBean createFromParcel(Parcel in) {
            return new SelectShopBean(in);
        }

        @Override
        public SelectShopBean[] newArray(int size) {
            return new SelectShopBean[size];
        }
    };

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getCompanyMainId() {
        return companyMainId;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyMainId(int companyMainId) {
        this.companyMainId = companyMainId;
    }

    /**
     * Reads fields in write order: name, id, orgId, storeMainId, companyName, companyId,
     * companyMainId, appointmentType, startTime, endTime. Adding or reordering a read without the
     * matching write moves every later value onto the wrong field.
     */
    public SelectShopBean(Parcel in) {
        name = in.readString();
        id = in.readInt();
        orgId = in.readInt();
        storeMainId = in.readInt();
        companyName = in.readString();
        companyId = in.readInt();
        companyMainId = in.readInt();
        appointmentType = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Leaves strings null and ints 0 until they are set. A null string still round-trips, because
     * Parcel writes and reads null strings.
     */
    public SelectShopBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public int getStoreMainId() {
        return storeMainId;
    }

    public void setStoreMainId(int storeMainId) {
        this.storeMainId = storeMainId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(id);
        parcel.writeInt(orgId);
        parcel.writeInt(storeMainId);
        parcel.writeString(companyName);
        parcel.writeInt(companyId);
        parcel.writeInt(companyMainId);
        parcel.writeInt(appointmentType);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
    }
}
