/*
 * Holds one result of a customer phone check, with customer, phone, time window and processing
 * result fields plus a count. The fields are read and written through plain accessors that neither
 * validate nor convert. Every field except count is a string that stays null when unset.
 */
package com.albelio.cloudmp.model.resp;

/**
 * 客户成交电话查询实体类
 */
public class CheckPhoneEntity {
    public String customerName;
    public String phone;
    /**
     * Kept as text; the class never parses it or compares it as a time.
     */
    public String startTime;
    public String id;
    public String cluesCheckScope;
    public String cluesCheckPeriod;
    public String cluesProcessResult;
    /**
     * A primitive int, so it reads 0 when not set, the same as a real count of zero.
     */
    public int count;
    public String cluesCheckPhone;

    public String getCluesCheckPeriod() {
        return cluesCheckPeriod;
    }

    public String getCluesCheckPhone() {
        return cluesCheckPhone;
    }

    public String getCluesCheckScope() {
        return cluesCheckScope;
    }

    public String getCluesProcessResult() {
        return cluesProcessResult;
    }

    public int getCount() {
        return count;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCluesCheckPeriod(String cluesCheckPeriod) {
        this.cluesCheckPeriod = cluesCheckPeriod;
    }

    public void setCluesCheckPhone(String cluesCheckPhone) {
        this.cluesCheckPhone = cluesCheckPhone;
    }

    public void setCluesCheckScope(String cluesCheckScope) {
        this.cluesCheckScope = cluesCheckScope;
    }

    public void setCluesProcessResult(String cluesProcessResult) {
        this.cluesProcessResult = cluesProcessResult;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
