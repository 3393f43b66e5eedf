/*
 * Holds one working-method message sent to a community customer, with its ids, type, time, text,
 * link and link label, read and useful marks, vote counts and a list of MsgList entries.
 * Everything but expand is plain data that getters and setters pass through unchanged. expand
 * starts false for each new instance and nothing here resets or saves it, so its value lasts only
 * as long as this object.
 */
package com.albelio.cloudmp.bean;

import java.util.List;

/**
 * Working-method message pushed to a community customer; expand is kept on the phone only.
 */
public class CommunityCustomerDryBean {

    public String workingMethodId;
    public String workingMethodOperationLogId;
    public String workingMethodType;
    public String workingMethodTime;
    public String workingMethodInfo;
    public String workingMethodUrl;
    public String workingMethodUrlName;
    public String accountId;
    /**
     * isRead and isUseful are strings, not booleans, so checks compare text and a null means
     * unset.
     */
    public String isRead;
    public String isUseful;
    /**
     * Vote counts are strings too; to add a vote, for example turning usefulNum 3 into 4, a caller
     * parses, increments and stores the text back, handling null or non-numeric values itself.
     */
    public String usefulNum;
    public String uselessNum;
    /**
     * The list is stored and returned by reference, so a caller's edits to it show in this bean.
     */
    public List<MsgList> msgList;
    /**
     * Defaults to false, so every message starts unexpanded until setExpand(true) is called.
     */
    public boolean expand;

    public String getWorkingMethodId() {
        return workingMethodId;
    }

    public void setWorkingMethodId(String workingMethodId) {
        this.workingMethodId = workingMethodId;
    }

    public String getWorkingMethodOperationLogId() {
        return workingMethodOperationLogId;
    }

    public void setWorkingMethodOperationLogId(String workingMethodOperationLogId) {
        this.workingMethodOperationLogId = workingMethodOperationLogId;
    }

    public String getWorkingMethodType() {
        return workingMethodType;
    }

    public void setWorkingMethodType(String workingMethodType) {
        this.workingMethodType = workingMethodType;
    }

    public String getWorkingMethodTime() {
        return workingMethodTime;
    }

    public void setWorkingMethodTime(String workingMethodTime) {
        this.workingMethodTime = workingMethodTime;
    }

    public String getWorkingMethodInfo() {
        return workingMethodInfo;
    }

    public void setWorkingMethodInfo(String workingMethodInfo) {
        this.workingMethodInfo = workingMethodInfo;
    }

    public String getWorkingMethodUrl() {
        return workingMethodUrl;
    }

    public void setWorkingMethodUrl(String workingMethodUrl) {
        this.workingMethodUrl = workingMethodUrl;
    }

    public String getWorkingMethodUrlName() {
        return workingMethodUrlName;
    }

    public void setWorkingMethodUrlName(String workingMethodUrlName) {
        this.workingMethodUrlName = workingMethodUrlName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsUseful() {
        return isUseful;
    }

    public void setIsUseful(String isUseful) {
        this.isUseful = isUseful;
    }

    public String getUsefulNum() {
        return usefulNum;
    }

    public void setUsefulNum(String usefulNum) {
        this.usefulNum = usefulNum;
    }

    public String getUselessNum() {
        return uselessNum;
    }

    public void setUselessNum(String uselessNum) {
        this.uselessNum = uselessNum;
    }

    public List<MsgList> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgList> msgList) {
        this.msgList = msgList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
