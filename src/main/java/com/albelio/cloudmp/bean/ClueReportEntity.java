/*
 * Holds one record as String fields that Gson maps to JSON keys written out in each annotation,
 * which here match the field names. Renaming a Java field therefore keeps its JSON key unless the
 * annotation is changed as well. All values, including any that carry numbers or dates, are kept
 * as text, and the getters and setters only read and assign, with no defaults, so any key missing
 * from the JSON leaves its field null.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

public class ClueReportEntity {

/**
 * The explicit key fixes the JSON name, so renaming this field alone still reads and writes
 * accessOdds.
 */
@SerializedName("accessOdds")
public String accessOdds;
@SerializedName("alreadyAccess")
public String alreadyAccess;
@SerializedName("appointTime")
public String appointTime;
@SerializedName("awaitAccess")
public String awaitAccess;
@SerializedName("chargeUserId")
public String chargeUserId;
@SerializedName("chargeUserName")
public String chargeUserName;
/**
 * Kept as text like every other field, so no numeric check is made on it.
 */
@SerializedName("cluesId")
public String cluesId;
@SerializedName("createdDate")
public String createdDate;
@SerializedName("customerName")
public String customerName;
@SerializedName("description")
public String description;
/**
 * A key absent from the JSON leaves this field null; Gson does not generate a value.
 */
@SerializedName("id")
public String id;
@SerializedName("notAccess")
public String notAccess;
@SerializedName("operation")
public String operation;
@SerializedName("operatorName")
public String operatorName;
@SerializedName("remark")
public String remark;
/**
 * Stored as received, so any comparison against known states must be done by the caller.
 */
@SerializedName("state")
public String state;

    /**
     * Returns null when the key was absent, unlike ClueItemEntity's getters, which fall back to
     * "0".
     */
    public String getAccessOdds() {
        return accessOdds;
    }

    public String getAlreadyAccess() {
        return alreadyAccess;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getAwaitAccess() {
        return awaitAccess;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getNotAccess() {
        return notAccess;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    /**
     * Assigns as given; a later Gson serialization writes this value back under accessOdds.
     */
    public void setAccessOdds(String accessOdds) {
        this.accessOdds = accessOdds;
    }

    public void setAlreadyAccess(String alreadyAccess) {
        this.alreadyAccess = alreadyAccess;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setAwaitAccess(String awaitAccess) {
        this.awaitAccess = awaitAccess;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotAccess(String notAccess) {
        this.notAccess = notAccess;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accepts any text, including null, with no check.
     */
    public void setState(String state) {
        this.state = state;
    }
}
