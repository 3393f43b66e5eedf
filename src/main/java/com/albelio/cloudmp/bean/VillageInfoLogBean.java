/*
 * Holds one log entry of a village record: who acted, what kind of action, when, a description and
 * an attachment URL, each a public String with a plain getter and setter.
 */
package com.albelio.cloudmp.bean;

/**
 * Log entry of a village (residential area) record.
 */
public class VillageInfoLogBean {

    public String operatorName;
    public String operateType;
    /**
     * Type and date are free text; nothing here parses the date or limits the type to known
     * values.
     */
    public String operateDate;
    public String description;
    /**
     * Null until set, and nothing here checks the URL.
     */
    public String attachmentUrl;

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
