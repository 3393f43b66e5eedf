/*
 * Models one follow-up or progress log entry that Gson can fill from more than one JSON shape.
 * Three fields accept an alternate key through SerializedName, so a payload that uses the other
 * naming still lands in createdDate, msg and operatorName. getItemType splits entries into two
 * list view types by eventDescriptionCode. All other methods are plain accessors that return null
 * for absent data.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogEntity implements MultiItemEntity {

    /**
     * Not annotated, so it binds only to the "address" key.
     */
    public String address;
    /**
     * 记录创建时间
     */
    @SerializedName(value = "createdDate", alternate = "recordCreatedTime")
    public String createdDate;
    /**
     * 操作进度订单图片
     */
    @SerializedName("decOrderPics")
    public String decOrderPics;
    /**
     * Fields without the SerializedName annotation are bound by their own field name.
     */
    public String description;
    /**
     * 记录内容描述
     */
    public String eventDescription;
    /**
     * 记录code
     */
    public String eventDescriptionCode;
    public String followStatus;
    public String followStatusName;
    public String followType;
    /**
     * 跟进类型
     */
    public String followTypeName;
    /**
     * 备注内容
     */
    @SerializedName(value = "msg", alternate = "contentText")
    public String msg;
    /**
     * 经销商操作id
     */
    @SerializedName("operatorId")
    public String operatorId;
    /**
     * 经销商操作人
     */
    @SerializedName(value = "operatorName", alternate = "recordCreatedName")
    public String operatorName;
    /**
     * 操作人类型
     */
    @SerializedName("operatorType")
    public String operatorType;
    /**
     * The annotation repeats the field name, so binding is the same as without it. Only the three
     * annotations that carry an alternate change the mapping.
     */
    @SerializedName("orderId")
    public String orderId;
    /**
     * Stays null when the key is absent, so callers must check it before iterating.
     */
    public List<String> pictureEntityList;
    /**
     * 服务方式
     */
    public String serviceAction;
    /**
     * 服务方式名称
     */
    public String serviceActionName;
    /**
     * 备注内容id
     */
    public String sourceId;
    public String sourceTableName;

    public String getAddress() {
        return address;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDecOrderPics() {
        return decOrderPics;
    }

    public String getDescription() {
        return description;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getEventDescriptionCode() {
        return eventDescriptionCode;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getFollowStatusName() {
        return followStatusName;
    }

    public String getFollowType() {
        return followType;
    }

    public String getFollowTypeName() {
        return followTypeName;
    }

    @Override
    public int getItemType() {
        // The constant comes first so that a null code returns false instead of throwing. For
        // example, code "305" gives type 1, while null, "" or "306" give type 2.
        if ("305".equals(eventDescriptionCode)) {
            return 1;
        } else {
            return 2;
        }
    }

    public String getMsg() {
        return msg;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes also affect this entry.
     */
    public List<String> getPictureEntityList() {
        return pictureEntityList;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public String getServiceActionName() {
        return serviceActionName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceTableName() {
        return sourceTableName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDecOrderPics(String decOrderPics) {
        this.decOrderPics = decOrderPics;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    /**
     * Changing the code changes what getItemType returns, since the type is worked out again on
     * each call.
     */
    public void setEventDescriptionCode(String eventDescriptionCode) {
        this.eventDescriptionCode = eventDescriptionCode;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowStatusName(String followStatusName) {
        this.followStatusName = followStatusName;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public void setFollowTypeName(String followTypeName) {
        this.followTypeName = followTypeName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPictureEntityList(List<String> pictureEntityList) {
        this.pictureEntityList = pictureEntityList;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setServiceActionName(String serviceActionName) {
        this.serviceActionName = serviceActionName;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceTableName(String sourceTableName) {
        this.sourceTableName = sourceTableName;
    }
}
