/*
 * Describes one store through type, organization, channel, distributor and company fields, all
 * held as strings. id and name are bound to JSON through annotations. The other fields carry no
 * annotation and are bound by field name, so renaming one changes the key it reads. Getters and
 * setters are plain pass-throughs with no defaults, so a field missing from the payload stays
 * null.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

/**
 * Store data. id and name accept either of two JSON keys through SerializedName.
 */
public class StoreEntity {
    /**
     * With alternate, Gson accepts either key on input, so "storeId" fills id the same way "id"
     * does. If both keys appear in one object, the one read last wins. Serializing always writes
     * the value name, "id" or "name", never the alternate.
     */
    @SerializedName(value = "id", alternate = "storeId")
    public String id;
    @SerializedName(value = "name", alternate = "storeName")
    public String name;
    /**
     * storeType and storeTypeName are separate fields set independently, and nothing here keeps
     * them consistent with each other.
     */
    public String storeType;
    public String storeTypeName;
    public String orgId;
    public String code;
    public String abbreviation;
    public String installNo;
    public String receiptType;
    /**
     * financeAuditFlag is a String rather than a boolean, so it holds whatever text the payload
     * carries and must be compared as text.
     */
    public String financeAuditFlag;
    public String distributorCode;
    /**
     * channelCategory, channelCategoryCode and channelCategoryName are three independent strings,
     * as are the three channelSubdivide fields. The class never derives one from another, so each
     * must be set on its own.
     */
    public String channelCategory;
    public String channelCategoryCode;
    public String channelCategoryName;
    public String channelSubdivide;
    public String channelSubdivideCode;
    public String channelSubdivideName;
    public String distributorId;
    public String distributorName;
    public String companyId;
    public String companyName;
    /**
     * count is a String, not a number. A caller wanting arithmetic must parse it, and
     * Integer.parseInt throws on a null or non-numeric value.
     */
    public String count;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getChannelCategory() {
        return channelCategory;
    }

    public String getChannelCategoryCode() {
        return channelCategoryCode;
    }

    public String getChannelCategoryName() {
        return channelCategoryName;
    }

    public String getChannelSubdivide() {
        return channelSubdivide;
    }

    public String getChannelSubdivideCode() {
        return channelSubdivideCode;
    }

    public String getChannelSubdivideName() {
        return channelSubdivideName;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCount() {
        return count;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getFinanceAuditFlag() {
        return financeAuditFlag;
    }

    /**
     * Returns whichever of the two keys filled id during parsing. Nothing in this object records
     * which one was used.
     */
    public String getId() {
        return id;
    }

    public String getInstallNo() {
        return installNo;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
    }

    public void setChannelCategoryCode(String channelCategoryCode) {
        this.channelCategoryCode = channelCategoryCode;
    }

    public void setChannelCategoryName(String channelCategoryName) {
        this.channelCategoryName = channelCategoryName;
    }

    public void setChannelSubdivide(String channelSubdivide) {
        this.channelSubdivide = channelSubdivide;
    }

    public void setChannelSubdivideCode(String channelSubdivideCode) {
        this.channelSubdivideCode = channelSubdivideCode;
    }

    public void setChannelSubdivideName(String channelSubdivideName) {
        this.channelSubdivideName = channelSubdivideName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setFinanceAuditFlag(String financeAuditFlag) {
        this.financeAuditFlag = financeAuditFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallNo(String installNo) {
        this.installNo = installNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

}
