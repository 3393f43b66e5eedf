/*
 * Represents one repair record linked to a work order id. It is mapped by Gson, with an explicit
 * JSON key name on every field. The accessors only read and write the public fields.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

public class RepairRecordListEntity {

    /**
     * Each SerializedName value equals its field name, so the annotation pins the JSON key.
     * Renaming the Java field keeps the key unchanged, while editing the annotation changes it.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("userWorkOrderId")
    public int userWorkOrderId;
    @SerializedName("content")
    public String content;
    @SerializedName("modelNum")
    public String modelNum;
    @SerializedName("repairDate")
    public String repairDate;
    @SerializedName("goodsCategory")
    public String goodsCategory;
    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("modifiedBy")
    public String modifiedBy;
    @SerializedName("modifiedDate")
    public String modifiedDate;
    /**
     * Unlike ProvinceEntity's string isDeleted, this flag is an int. It defaults to 0 when absent,
     * and a non-numeric JSON value makes Gson fail to parse the record.
     */
    @SerializedName("isDeleted")
    public int isDeleted;

    public String getContent() {
        return content;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getModelNum() {
        return modelNum;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public int getUserWorkOrderId() {
        return userWorkOrderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public void setUserWorkOrderId(int userWorkOrderId) {
        this.userWorkOrderId = userWorkOrderId;
    }
}
