/*
 * Holds eleven string values of one response record as public fields with getters and setters. No
 * method does more than read or assign its own field, so the object keeps no invariants of its
 * own.
 */
package com.albelio.cloudmp.model.resp;

public class AddOrEditKitchenCheckResp {
    public String chargeUserName;
    /**
     * Identifiers are stored as strings, so they must be compared with equals rather than ==, and
     * any numeric form has to be parsed by the caller.
     */
    public String cluesExaminationDetailId;
    public String cluesId;
    public String customerName;
    public String groupid;
    /**
     * This field and reg_time keep underscores in their names and in their accessor names, so a
     * name-based mapper such as Gson matches them to last_login_time and reg_time keys. Renaming
     * them to camelCase without adding a SerializedName annotation would stop that match.
     */
    public String last_login_time;
    public String name;
    public String reg_time;
    public String subServiceType;
    public String uid;
    public String username;

    public String getChargeUserName() {
        return this.chargeUserName;
    }

    public String getCluesExaminationDetailId() {
        return this.cluesExaminationDetailId;
    }

    public String getCluesId() {
        return this.cluesId;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getGroupid() {
        return this.groupid;
    }

    public String getLast_login_time() {
        return this.last_login_time;
    }

    public String getName() {
        return this.name;
    }

    public String getReg_time() {
        return this.reg_time;
    }

    public String getSubServiceType() {
        return this.subServiceType;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setCluesExaminationDetailId(String cluesExaminationDetailId) {
        this.cluesExaminationDetailId = cluesExaminationDetailId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setSubServiceType(String subServiceType) {
        this.subServiceType = subServiceType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
