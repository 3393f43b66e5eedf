/*
 * Mutable holder for one customer check-in, with six public String fields, each paired with a
 * getter and setter that read or assign it with no checks or conversion.
 */
package com.albelio.cloudmp.bean;

/**
 * Check-in (or appraisal) record of a customer.
 */
public class CustomerCheckInBean {

    public String nickname;
    public String phone;
    /**
     * Both dates are kept as plain text, and nothing here parses them or checks their format, so a
     * reader gets back exactly the text that was stored.
     */
    public String signInDate;
    public String createdDate;
    public String chargeUserName;
    /**
     * The identifier is a String, not a number, so compare it with equals.
     */
    public String id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
