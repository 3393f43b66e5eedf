/*
 * Holds one feedback or appeal item as public String fields with plain getters and setters. No
 * method converts, checks or defaults anything, so each getter returns null for any value never
 * set. Some field names, such as contentText, recordCreatedName and recordCreatedTime, match the
 * alternate keys LogEntity accepts, but the two classes share no code.
 */
package com.albelio.cloudmp.bean;

/**
 * It declares no constructor, so the implicit no-argument one leaves every field null.
 */
public class MaterielFeedBean {

    public String appealDescribe;
    public String appealId;
    public String code;
    /**
     * Free text kept as given. getContentText does not put an empty string in place of null.
     */
    public String contentText;
    public String coverUrl;
    public String recordCreatedName;
    /**
     * Both recordCreatedTime and submitTime are kept as text. Nothing here parses or compares
     * them.
     */
    public String recordCreatedTime;
    public String recordName;
    public String submitTime;
    public String title;
    public String typeName;

    public String getAppealDescribe() {
        return appealDescribe;
    }

    public String getAppealId() {
        return appealId;
    }

    public String getCode() {
        return code;
    }

    public String getContentText() {
        return contentText;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getRecordCreatedName() {
        return recordCreatedName;
    }

    public String getRecordCreatedTime() {
        return recordCreatedTime;
    }

    public String getRecordName() {
        return recordName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAppealDescribe(String appealDescribe) {
        this.appealDescribe = appealDescribe;
    }

    public void setAppealId(String appealId) {
        this.appealId = appealId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setRecordCreatedName(String recordCreatedName) {
        this.recordCreatedName = recordCreatedName;
    }

    public void setRecordCreatedTime(String recordCreatedTime) {
        this.recordCreatedTime = recordCreatedTime;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
