/*
 * Holds one message detail record as Gson fills it from JSON, with a public field plus a getter
 * and setter for each value. Two display fields are renamed on the way in: the key "title" lands
 * in topContent and "content" lands in bottomContent, while "contentContent" keeps its own name.
 * Screens that read these fields must follow that mapping. Dates stay as strings and are not
 * parsed here.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

public class MessageDetailBean {

    @SerializedName("id")
    public int id;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("modifiedDate")
    public String modifiedDate;
    @SerializedName("modifiedBy")
    public String modifiedBy;
    /**
     * isDeleted is an int flag rather than a boolean; a missing key reads as 0.
     */
    @SerializedName("isDeleted")
    public int isDeleted;
    @SerializedName("agentToken")
    public String agentToken;
    /**
     * agentTypeList is held as one string, not a Java list, so any splitting is left to the
     * caller.
     */
    @SerializedName("agentTypeList")
    public String agentTypeList;
    /**
     * thirdTemplateId and thirdTemplateParam are both plain strings, and any structure inside the
     * parameter text is not parsed here.
     */
    @SerializedName("thirdTemplateId")
    public String thirdTemplateId;
    @SerializedName("thirdTemplateParam")
    public String thirdTemplateParam;
    @SerializedName("userRealm")
    public String userRealm;
    @SerializedName("userId")
    public String userId;
    /**
     * A primitive boolean, so it stays false when the key is absent.
     */
    @SerializedName("errorState")
    public boolean errorState;
    @SerializedName("errorDesc")
    public String errorDesc;
    public String sendMap;
    @SerializedName("msgDesignerId")
    public int msgDesignerId;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("channelCode")
    public String channelCode;
    @SerializedName("msgType")
    public String msgType;
    /**
     * The JSON key "title" maps to topContent; keep the annotation and the field in step when
     * either is renamed.
     */
    @SerializedName("title")
    public String topContent;
    @SerializedName("contentContent")
    public String contentContent;
    /**
     * The JSON key "content" maps to bottomContent, not to contentContent, which has its own key.
     */
    @SerializedName("content")
    public String bottomContent;
    /**
     * readState reads as false when the key is missing.
     */
    @SerializedName("readState")
    public boolean readState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Returns the raw int flag, so callers compare it to a number, not to a boolean.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getAgentToken() {
        return agentToken;
    }

    public void setAgentToken(String agentToken) {
        this.agentToken = agentToken;
    }

    public String getAgentTypeList() {
        return agentTypeList;
    }

    public void setAgentTypeList(String agentTypeList) {
        this.agentTypeList = agentTypeList;
    }

    public String getThirdTemplateId() {
        return thirdTemplateId;
    }

    public void setThirdTemplateId(String thirdTemplateId) {
        this.thirdTemplateId = thirdTemplateId;
    }

    public String getThirdTemplateParam() {
        return thirdTemplateParam;
    }

    public void setThirdTemplateParam(String thirdTemplateParam) {
        this.thirdTemplateParam = thirdTemplateParam;
    }

    public String getUserRealm() {
        return userRealm;
    }

    public void setUserRealm(String userRealm) {
        this.userRealm = userRealm;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isErrorState() {
        return errorState;
    }

    public void setErrorState(boolean errorState) {
        this.errorState = errorState;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getSendMap() {
        return sendMap;
    }

    public void setSendMap(String sendMap) {
        this.sendMap = sendMap;
    }

    public int getMsgDesignerId() {
        return msgDesignerId;
    }

    public void setMsgDesignerId(int msgDesignerId) {
        this.msgDesignerId = msgDesignerId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * The getter and setter keep the Java name topContent; only deserialization uses the key
     * "title".
     */
    public String getTopContent() {
        return topContent;
    }

    public void setTopContent(String topContent) {
        this.topContent = topContent;
    }

    public String getContentContent() {
        return contentContent;
    }

    public void setContentContent(String contentContent) {
        this.contentContent = contentContent;
    }

    /**
     * Likewise, bottomContent is the field behind the JSON key "content".
     */
    public String getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public boolean isReadState() {
        return readState;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }
}
