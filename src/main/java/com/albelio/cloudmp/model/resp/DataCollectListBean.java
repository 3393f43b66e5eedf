/*
 * Holds one record of a listing as twenty-four public String fields, each with a matching getter
 * and setter. Values pass through unchanged: no getter substitutes a default and no setter checks
 * or converts its argument. Because the fields are public, code can read or write them directly
 * with the same effect as using the accessors.
 */
package com.albelio.cloudmp.model.resp;

public class DataCollectListBean {

    /**
     * Every field starts as null and stays null until it is assigned, so callers must null-check
     * before use. No value here is typed beyond String.
     */
    public String code;
    /**
     * companyIds and companyNames, like stations and stationNames, are separate strings and no
     * code keeps them in step. Setting one leaves its partner as it was.
     */
    public String companyIds;
    public String companyNames;
    public String createdBy;
    /**
     * Dates are kept as text with no format enforced. Comparing or ordering them needs parsing by
     * the caller, because string order matches time order only for fixed-width formats.
     */
    public String createdDate;
    public String createdUserName;
    public String descriptions;
    public String endDate;
    public String id;
    /**
     * This flag is kept as a String, so checks must compare text rather than test a boolean. A
     * null value is distinct from any value that was set.
     */
    public String isDeleted;
    public String modifiedBy;
    public String modifiedDate;
    public String modifiedUserName;
    public String pubChannel;
    public String pubChannelName;
    /**
     * Counts are text too. Turning questionCount or submitCount into a number, for example with
     * Integer.parseInt, throws on null or non-numeric input, so guard before parsing.
     */
    public String questionCount;
    public String remark;
    public String resubmit;
    public String startDate;
    public String stationNames;
    public String stations;
    public String status;
    public String submitCount;
    public String title;

    /**
     * Returns the field as stored, null included. No getter in this class substitutes a default.
     */
    public String getCode() {
        return code;
    }

    public String getCompanyIds() {
        return companyIds;
    }

    public String getCompanyNames() {
        return companyNames;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getModifiedUserName() {
        return modifiedUserName;
    }

    public String getPubChannel() {
        return pubChannel;
    }

    public String getPubChannelName() {
        return pubChannelName;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getResubmit() {
        return resubmit;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStationNames() {
        return stationNames;
    }

    public String getStations() {
        return stations;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmitCount() {
        return submitCount;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters assign without checks, so a null or empty argument is accepted and replaces the
     * previous value.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
    }

    public void setCompanyNames(String companyNames) {
        this.companyNames = companyNames;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedUserName(String createdUserName) {
        this.createdUserName = createdUserName;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModifiedUserName(String modifiedUserName) {
        this.modifiedUserName = modifiedUserName;
    }

    public void setPubChannel(String pubChannel) {
        this.pubChannel = pubChannel;
    }

    public void setPubChannelName(String pubChannelName) {
        this.pubChannelName = pubChannelName;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResubmit(String resubmit) {
        this.resubmit = resubmit;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStationNames(String stationNames) {
        this.stationNames = stationNames;
    }

    public void setStations(String stations) {
        this.stations = stations;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitCount(String submitCount) {
        this.submitCount = submitCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
