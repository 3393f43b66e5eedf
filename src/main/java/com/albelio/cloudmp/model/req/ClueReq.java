/*
 * Bundles the filter and paging options for a list query: single-value Strings, multi-value String
 * arrays and two int paging fields. Only size has an initial value, 30; page starts at 0 and every
 * String or array starts null. Fields are public and the accessors only read or assign them, so
 * nothing here combines, checks or copies the filters.
 */
package com.albelio.cloudmp.model.req;

public class ClueReq {
    /**
     * Held as one String, not an array, even though the other multi-value filters here use String
     * arrays.
     */
    public String   attributeValueOutDtos;
    public String   auditStatus;
    public String   chargeUserId;
    /**
     * Array fields hold the caller's array itself, and getters return that same array, so an
     * element changed through either reference changes the request.
     */
    public String[] cluesSourceIds;
    public String   customerPhone;
    public String[] decorateProgresIds;
    public String   followUpStatus;
    public String[] intentionProductIds;
    public String   isPersonage;
    /**
     * isSearch and search are independent; setting text in search does not change isSearch, so
     * callers must keep the two consistent themselves.
     */
    public String   isSearch;
    public String   orderName;
    /**
     * page is a primitive, so it cannot be absent: an unset page reads as 0, and the setter
     * applies no bounds check.
     */
    public int      page;
    /**
     * principalIdList is an array and principalIds a single String; they are separate fields, and
     * setting one leaves the other untouched.
     */
    public String[] principalIdList;
    public String   principalIds;
    public String   principalType;
    public String   search;
    public String[] serviceProcessIds;
    /**
     * Starts at 30, so a request that never calls setSize carries 30; setSize(0) or a negative
     * value replaces it without any check.
     */
    public int      size = 30;
    public String[] statusIds;
    public String[] storeIds;

    public String getAttributeValueOutDtos() {
        return attributeValueOutDtos;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String[] getCluesSourceIds() {
        return cluesSourceIds;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String[] getDecorateProgresIds() {
        return decorateProgresIds;
    }

    public String getFollowUpStatus() {
        return followUpStatus;
    }

    public String[] getIntentionProductIds() {
        return intentionProductIds;
    }

    public String getIsPersonage() {
        return isPersonage;
    }

    public String getIsSearch() {
        return isSearch;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getPage() {
        return page;
    }

    public String[] getPrincipalIdList() {
        return principalIdList;
    }

    public String getPrincipalIds() {
        return principalIds;
    }

    public String getPrincipalType() {
        return principalType;
    }

    public String getSearch() {
        return search;
    }

    public String[] getServiceProcessIds() {
        return serviceProcessIds;
    }

    public int getSize() {
        return size;
    }

    public String[] getStatusIds() {
        return statusIds;
    }

    public String[] getStoreIds() {
        return storeIds;
    }

    public void setAttributeValueOutDtos(String attributeValueOutDtos) {
        this.attributeValueOutDtos = attributeValueOutDtos;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setCluesSourceIds(String[] cluesSourceIds) {
        this.cluesSourceIds = cluesSourceIds;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDecorateProgresIds(String[] decorateProgresIds) {
        this.decorateProgresIds = decorateProgresIds;
    }

    public void setFollowUpStatus(String followUpStatus) {
        this.followUpStatus = followUpStatus;
    }

    public void setIntentionProductIds(String[] intentionProductIds) {
        this.intentionProductIds = intentionProductIds;
    }

    public void setIsPersonage(String isPersonage) {
        this.isPersonage = isPersonage;
    }

    public void setIsSearch(String isSearch) {
        this.isSearch = isSearch;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPrincipalIdList(String[] principalIdList) {
        this.principalIdList = principalIdList;
    }

    public void setPrincipalIds(String principalIds) {
        this.principalIds = principalIds;
    }

    public void setPrincipalType(String principalType) {
        this.principalType = principalType;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setServiceProcessIds(String[] serviceProcessIds) {
        this.serviceProcessIds = serviceProcessIds;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatusIds(String[] statusIds) {
        this.statusIds = statusIds;
    }

    public void setStoreIds(String[] storeIds) {
        this.storeIds = storeIds;
    }
}
