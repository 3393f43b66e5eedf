/*
 * Carries one follow-up entry of a work order, decoded by Gson from JSON through the
 * @SerializedName keys, with public getters and setters over public fields. Implementing
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library lets a multi-type list adapter
 * pick a view type for each entry. getItemType derives that type from genre alone.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderFollowUpListEntity implements MultiItemEntity {

    @SerializedName("address")
    public String address;
    @SerializedName("chargeUserId")
    public String chargeUserId;
    @SerializedName("chargeUserName")
    public String chargeUserName;
    @SerializedName("createdDate")
    public String createdDate;
    /**
     * describe, title and the date fields are kept as raw text from the JSON with no parsing.
     */
    @SerializedName("describe")
    public String describe;
    @SerializedName("genre")
    public String genre;
    @SerializedName("id")
    public int id;
    @SerializedName("serviceAction")
    public String serviceAction;
    @SerializedName("serviceDate")
    public String serviceDate;
    @SerializedName("serviceType")
    public String serviceType;
    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("title")
    public String title;
    /**
     * Each picture is one plain string; a missing key leaves the list null, not empty.
     */
    @SerializedName("pictureMarketingList")
    public List<String> pictureMarketingList;

    public String getAddress() {
        return address;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescribe() {
        return describe;
    }

    public String getGenre() {
        return genre;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the field's own list, so changes through it alter this entry.
     */
    public List<String> getPictureMarketingList() {
        return pictureMarketingList;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPictureMarketingList(List<String> pictureMarketingList) {
        this.pictureMarketingList = pictureMarketingList;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Maps genre to one of two view types: null, empty or "1" gives 0, and any other text gives 1.
     * For example, "1" gives 0, "" gives 0 and "2" gives 1, while " 1" gives 1 because no trimming
     * is done. Code that keys layouts on 0 and 1 must change along with these values.
     */
    @Override
    public int getItemType() {
        return StringUtils.isEmpty(genre) || "1".equals(genre) ? 0 : 1;
    }
}
