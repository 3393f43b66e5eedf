/*
 * Describes one store with its code, name, abbreviation and two ids, plus whether it is the
 * default store. There is no explicit constructor, so the strings start null and isDefault starts
 * false. The accessors for the flag are named isIsDefault and setIsDefault after the field name.
 */
package com.albelio.cloudmp.bean;

public class StoreBean {


    public String abbreviation;
    public boolean isDefault;
    public String storeCode;
    /**
     * storeId and storeOrgId are separate values, and nothing here links them or checks one
     * against the other.
     */
    public String storeId;
    public String storeName;
    public String storeOrgId;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreOrgId() {
        return storeOrgId;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreOrgId(String storeOrgId) {
        this.storeOrgId = storeOrgId;
    }
}
