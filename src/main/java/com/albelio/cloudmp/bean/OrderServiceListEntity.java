/*
 * Holds one entry of an order service list as plain string fields. Callers can read or write each
 * value either through the public field or through the matching getter and setter, which touch the
 * same field with no conversion or checks.
 */
package com.albelio.cloudmp.bean;

public class OrderServiceListEntity {

    /**
     * Every field is a String and starts as null. Any value the source data leaves out stays null,
     * so readers must handle null for all eight fields.
     */
    public String contactMobile;
    public String contactName;
    public String drpOrderId;
    public String drpStageName;
    public String id;
    public String installId;
    public String model;
    public String stageName;


    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getDrpOrderId() {
        return drpOrderId;
    }

    public String getDrpStageName() {
        return drpStageName;
    }

    public String getId() {
        return id;
    }

    public String getInstallId() {
        return installId;
    }

    public String getModel() {
        return model;
    }

    public String getStageName() {
        return stageName;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDrpOrderId(String drpOrderId) {
        this.drpOrderId = drpOrderId;
    }

    public void setDrpStageName(String drpStageName) {
        this.drpStageName = drpStageName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
