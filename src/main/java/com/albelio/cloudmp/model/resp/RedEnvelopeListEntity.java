/*
 * Describes one row of an envelope list: counts and points for the batch, plus the store, company,
 * charge user and activity it belongs to. All twenty-one fields are public strings. Each getter
 * and setter touches only its own field, so no value is derived or checked here. Unset fields stay
 * null.
 */
package com.albelio.cloudmp.model.resp;

/**
 * description：红包列表
 */
public class RedEnvelopeListEntity {

    /**
     * Compared with RedEnvelopeDetailEntity, this row adds id and singlePoint but has no
     * usedPoint, receiveEndTime or receive list. A row alone therefore cannot show who received
     * envelopes.
     */
    public String id;
    public String abbreviation;
    public String customerId;
    public String envelopeNum;
    public String envelopeUsedNum;
    /**
     * pointTotal is not computed from singlePoint and envelopeNum. If callers expect them to
     * agree, for example singlePoint "5" times envelopeNum "10" giving 50, that check must be made
     * outside this class.
     */
    public String singlePoint;
    public String pointTotal;
    /**
     * status, type and channelType hold codes as strings. This class defines no allowed values, so
     * callers must compare against the exact text they receive.
     */
    public String status;
    public String createdDate;
    public String type;
    public String channelType;
    /**
     * The charge-prefixed fields are set independently, so a row can carry a name with a null
     * phone, code or id.
     */
    public String chargeUserName;
    public String chargePhone;
    public String chargeCode;
    /**
     * The company and store fields come in name and code or id pairs. They are not checked against
     * each other, so one can be present while its partner is null.
     */
    public String companyName;
    public String companyId;
    public String storeCode;
    public String storeName;
    public String storeOrgId;
    public String chargeUserId;
    public String activityId;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public String getChargePhone() {
        return chargePhone;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEnvelopeNum() {
        return envelopeNum;
    }

    public String getEnvelopeUsedNum() {
        return envelopeUsedNum;
    }

    public String getId() {
        return id;
    }

    public String getPointTotal() {
        return pointTotal;
    }

    public String getSinglePoint() {
        return singlePoint;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreOrgId() {
        return storeOrgId;
    }

    public String getType() {
        return type;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public void setChargePhone(String chargePhone) {
        this.chargePhone = chargePhone;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEnvelopeNum(String envelopeNum) {
        this.envelopeNum = envelopeNum;
    }

    public void setEnvelopeUsedNum(String envelopeUsedNum) {
        this.envelopeUsedNum = envelopeUsedNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPointTotal(String pointTotal) {
        this.pointTotal = pointTotal;
    }

    public void setSinglePoint(String singlePoint) {
        this.singlePoint = singlePoint;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreOrgId(String storeOrgId) {
        this.storeOrgId = storeOrgId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
