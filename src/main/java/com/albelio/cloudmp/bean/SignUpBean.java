/*
 * Carries one sign-up record: who joined, for which activity, who is in charge, and the payment
 * tied to an order. There is no explicit constructor, so all fields start null and are filled
 * through the setters or by direct field access. Every value, including the price and the dates,
 * is a String, and nothing here parses or validates it.
 */
package com.albelio.cloudmp.bean;

public class SignUpBean {

    public String activeId;
    public String activeName;
    public String chargeUserId;
    public String chargeUserName;
    public String id;
    public String joinName;
    public String joinPhone;
    public String paymentDate;
    /**
     * Kept as text such as "99.00", so any sum or comparison needs parsing first. Null must be
     * handled when no price was set.
     */
    public String paymentPrice;
    public String shopOrderId;
    /**
     * The sign-up time and the payment time are separate strings, and nothing here orders or
     * compares them.
     */
    public String signUpTime;
    /**
     * Status is a free String with no set of allowed values checked here, so callers compare it as
     * text.
     */
    public String status;

    public String getActiveId() {
        return activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getId() {
        return id;
    }

    public String getJoinName() {
        return joinName;
    }

    public String getJoinPhone() {
        return joinPhone;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public String getShopOrderId() {
        return shopOrderId;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public String getStatus() {
        return status;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJoinName(String joinName) {
        this.joinName = joinName;
    }

    public void setJoinPhone(String joinPhone) {
        this.joinPhone = joinPhone;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public void setSignUpTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
