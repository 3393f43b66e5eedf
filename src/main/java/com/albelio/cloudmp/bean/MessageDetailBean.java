package com.albelio.cloudmp.bean;

import e.i.b.a.c_2;

/**
 * This is a plain holder for one message record. Every field is public, so the accessors are
 * optional.
 */
public class MessageDetailBean {

    @c_2("id")
    public int id;
    @c_2("createdDate")
    public String createdDate;
    @c_2("createdBy")
    public String createdBy;
    @c_2("modifiedDate")
    public String modifiedDate;
    @c_2("modifiedBy")
    public String modifiedBy;
    /**
     * This is an int flag, not a boolean. A missing key reads as 0.
     */
    @c_2("isDeleted")
    public int isDeleted;
    @c_2("agentToken")
    public String agentToken;
    @c_2("agentTypeList")
    public String agentTypeList;
    @c_2("thirdTemplateId")
    public String thirdTemplateId;
    @c_2("thirdTemplateParam")
    public String thirdTemplateParam;
    @c_2("userRealm")
    public String userRealm;
    @c_2("userId")
    public String userId;
    /**
     * This is a primitive boolean, so an absent key reads as false.
     */
    @c_2("errorState")
    public boolean errorState;
    @c_2("errorDesc")
    public String errorDesc;
    /**
     * This is the only field without an annotated key. It is never filled by mapping and keeps its
     * value only through setSendMap().
     */
    public String sendMap;
    @c_2("msgDesignerId")
    public int msgDesignerId;
    @c_2("uuid")
    public String uuid;
    @c_2("channelCode")
    public String channelCode;
    @c_2("msgType")
    public String msgType;
    /**
     * The key "title" fills topContent. The field name does not match the key.
     */
    @c_2("title")
    public String topContent;
    @c_2("contentContent")
    public String contentContent;
    /**
     * The key "content" fills bottomContent, while "contentContent" fills the field above. Keep
     * these three pairings aligned when renaming.
     */
    @c_2("content")
    public String bottomContent;
    /**
     * As a primitive boolean, this defaults to false when the key is missing.
     */
    @c_2("readState")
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
