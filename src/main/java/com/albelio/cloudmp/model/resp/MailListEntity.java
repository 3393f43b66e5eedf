/*
 * Carries two lists, sub-stores and salespeople, that start as empty ArrayLists, so reading them
 * before any set gives an empty list rather than null; a setter can still put null in. Both
 * element types implement Android's Parcelable so they can travel in a Bundle or Intent. Each
 * writes its fields to a Parcel in a fixed order, a constructor taking a Parcel reads them back in
 * that same order, and a CREATOR lets the platform rebuild items. Sub-store items also implement
 * MultiItemEntity, whose item type lets a multi-type list adapter pick a layout per row.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MailListEntity {
    /**
     * Initialized here, so a reply without this list still yields an empty list; the setter
     * replaces it with the given reference, null included.
     */
    public List<SubStoreList> subStoreList = new ArrayList<>();

    public List<SalesmanList> salesmanList = new ArrayList<>();

    public List<SalesmanList> getSalesmanList() {
        return salesmanList;
    }

    public List<SubStoreList> getSubStoreList() {
        return subStoreList;
    }

    public void setSalesmanList(List<SalesmanList> salesmanList) {
        this.salesmanList = salesmanList;
    }

    public void setSubStoreList(List<SubStoreList> subStoreList) {
        this.subStoreList = subStoreList;
    }

    public static class SubStoreList implements MultiItemEntity, Parcelable{
        public String orgId;
        public String name;
        public String salesmanNum;

        /**
         * Must read in exactly the order writeToParcel writes: orgId, name, salesmanNum, then
         * type. A mismatch shifts every later value into the wrong field.
         */
        public SubStoreList(Parcel in) {
            orgId = in.readString();
            name = in.readString();
            salesmanNum = in.readString();
            type = in.readInt();
        }

        /**
         * Required by Parcelable: the platform calls createFromParcel to rebuild one item and
         * newArray to size a typed array whose slots start null.
         */
        public static final Creator<SubStoreList> CREATOR = new Creator<SubStoreList>() {
            @Override
            public SubStoreList createFromParcel(Parcel in) {
                return new SubStoreList(in);
            }

            @Override
            public SubStoreList[] newArray(int size) {
                return new SubStoreList[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getSalesmanNum() {
            return salesmanNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setSalesmanNum(String salesmanNum) {
            this.salesmanNum = salesmanNum;
        }

        /**
         * The no-arg constructor lets the class be built empty without a Parcel; type then starts
         * at 0.
         */
        public SubStoreList(){}

        /**
         * The adapter uses this value to choose a view type, so set it with setType before the
         * item is shown; with no call it returns 0.
         */
        @Override
        public int getItemType() {
            return type;
        }
        public int type;

        public int getType() {
            return type;
        }

        /**
         * 0 declares no special contents such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * flags is not used. writeString accepts null, and null reads back as null in the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orgId);
            dest.writeString(name);
            dest.writeString(salesmanNum);
            dest.writeInt(type);
        }
    }

    /**
     * Salesperson record that is parcelable but, unlike SubStoreList, has no item type for the
     * adapter.
     */
    public static class SalesmanList implements Parcelable {
        public String companyName;
        public String departmentName;
        public String roleName;
        public String roleId;
        public String id;
        public String isSameStore;
        public String name;
        public String phone;
        public String portrait;
        public String station;
        public String stationName;
        public String storeName;

        /**
         * Reads eleven strings in the same order writeToParcel writes them: id, name, station,
         * stationName, phone, portrait, companyName, storeName, roleName, departmentName, roleId.
         * A field added to the Parcel must go at the same position in both methods.
         */
        public SalesmanList(Parcel in) {
            id = in.readString();
            name = in.readString();
            station = in.readString();
            stationName = in.readString();
            phone = in.readString();
            portrait = in.readString();
            companyName = in.readString();
            storeName = in.readString();
            roleName = in.readString();
            departmentName = in.readString();
            roleId = in.readString();
        }

        public SalesmanList(){}

        public static final Creator<SalesmanList> CREATOR = new Creator<SalesmanList>() {
            @Override
            public SalesmanList createFromParcel(Parcel in) {
                return new SalesmanList(in);
            }

            @Override
            public SalesmanList[] newArray(int size) {
                return new SalesmanList[size];
            }
        };

        public String getCompanyName() {
            return companyName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getId() {
            return id;
        }

        public String getIsSameStore() {
            return isSameStore;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getStation() {
            return station;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStoreName() {
            return storeName;
        }


        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSameStore(String isSameStore) {
            this.isSameStore = isSameStore;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setStation(String station) {
            this.station = station;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        @Override
        public int describeContents() {
            return 0;
        }
        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        /**
         * The field order here is the contract with the Parcel constructor above; roleId is
         * written last and read last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(station);
            dest.writeString(stationName);
            dest.writeString(phone);
            dest.writeString(portrait);
            dest.writeString(companyName);
            dest.writeString(storeName);
            dest.writeString(roleName);
            dest.writeString(departmentName);
            dest.writeString(roleId);
        }
    }
}
