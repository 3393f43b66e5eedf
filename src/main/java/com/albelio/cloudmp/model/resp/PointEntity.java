/*
 * Holds a customer's points record: the customer's id, name and phone, a grade id and name,
 * running income and pay totals, an available figure, a growth value, and the cleanValue and
 * cleanDate pair. All values, numbers and dates included, are kept as strings, so any sum,
 * comparison or date check needs parsing first, and a null means the value was never set. Each
 * getter and setter reads or assigns exactly one field.
 */
package com.albelio.cloudmp.model.resp;

public class PointEntity {
    /**
     * available : 1
     * gradeId : f252e523-1094-48d3-93d5-a6e576052dda
     * gradeName : LV1.普通
     * id : 1dfd6f4b-82fe-46ef-8118-37ed397dc27c
     * TotalIncome : 1010
     * TotalPay : 0
     * growthValue:30
     * modifiedDateStart:2021-03-14 09:37:15
     * cleanValue:111
     * cleanDate:2021-12-21
     */
    public String available;
    public String customerId;
    public String customerName;
    public String customerPhone;
    public String gradeId;
    public String gradeName;
    public String id;
    /**
     * Nothing in this class relates available to totalIncome minus totalPay; each of the three is
     * stored as given.
     */
    public String totalIncome;
    public String totalPay;
    public String growthValue;
    public String modifiedDateStart;
    public String cleanValue;
    /**
     * Kept as plain text; the setter enforces no date format.
     */
    public String cleanDate;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public String getModifiedDateStart() {
        return modifiedDateStart;
    }

    public void setModifiedDateStart(String modifiedDateStart) {
        this.modifiedDateStart = modifiedDateStart;
    }

    public String getCleanValue() {
        return cleanValue;
    }

    public void setCleanValue(String cleanValue) {
        this.cleanValue = cleanValue;
    }

    public String getCleanDate() {
        return cleanDate;
    }

    public void setCleanDate(String cleanDate) {
        this.cleanDate = cleanDate;
    }
}
