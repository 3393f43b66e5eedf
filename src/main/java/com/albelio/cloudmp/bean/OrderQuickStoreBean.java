/*
 * Mutable record of fifteen public String fields describing a store, with one getter and one
 * setter per field and no other behaviour. Store attributes such as name, code, company, status
 * and distance share the class with page, size and nameOrCode, so the same type can also carry
 * query values. Values are stored and returned exactly as given.
 */
package com.albelio.cloudmp.bean;

@SuppressWarnings("ALL")
public class OrderQuickStoreBean {

    /**
     * One String field; the class neither splits nor joins it, so any layout of several ids inside
     * it is left to callers.
     */
    public String storeIds;
    public String abbreviation;
    public String channelCategoryCode;
    public String code;
    public String companyId;
    public String companyName;
    /**
     * Distance is text, not a number, so sorting by it compares characters: "10" sorts before "9".
     */
    public String distance;
    public String distributorCode;
    public String id;
    public String name;
    public String nameOrCode;
    public String orgId;
    /**
     * Page and size are Strings, as in OrderQuickInteriorBean; parse them before any numeric use.
     */
    public String page;
    public String size;
    public String status;

    /**
     * Accessors read and write fields directly with no null handling, so a field left unset reads
     * back as null.
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    public String getChannelCategoryCode() {
        return channelCategoryCode;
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

    public String getDistance() {
        return distance;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameOrCode() {
        return nameOrCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPage() {
        return page;
    }

    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setChannelCategoryCode(String channelCategoryCode) {
        this.channelCategoryCode = channelCategoryCode;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameOrCode(String nameOrCode) {
        this.nameOrCode = nameOrCode;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }
}
