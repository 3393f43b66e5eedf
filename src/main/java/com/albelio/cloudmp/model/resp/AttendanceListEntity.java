/*
 * Pairs a person's id and name with a count held as text, so the caller parses it before any
 * arithmetic; a null or non-numeric count is not caught here.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Attendance count of one person.
 */
public class AttendanceListEntity {

    public String chargeUserName;
    public String count;
    public String chargeUserId;

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }
}
