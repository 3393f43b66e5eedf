/*
 * Holds one row of a points change list: the member, the kind of change, who applied and when, and
 * the audit status, auditor and audit date. Dates and the status text are strings shown as given,
 * while auditStatus, direction and pointValue are ints that read 0 when unset. No field is checked
 * or derived from another here.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Points change request of a member, to be audited.
 */
public class IntegralAuditEntity {

    public String id;
    public String customerNoteName;
    public String customerPhone;
    public String typeName;
    public String applyName;
    /**
     * createdDate and auditDate are text with no format check; auditDate stays null when not set.
     */
    public String createdDate;
    /**
     * auditStatusText and the int auditStatus are set separately; nothing here keeps them in step,
     * so a change to one does not update the other.
     */
    public String auditStatusText;
    public String auditName;
    public String auditDate;
    public int auditStatus;
    /**
     * direction and pointValue are kept as separate ints and not combined here.
     */
    public int direction;
    public int pointValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerNoteName() {
        return customerNoteName;
    }

    public void setCustomerNoteName(String customerNoteName) {
        this.customerNoteName = customerNoteName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getPointValue() {
        return pointValue;
    }

    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }
}
