package com.albelio.cloudmp.model.resp;

import e.i.b.a.c_2;

/**
 * Repair record row. The annotation values are literal strings equal to each field's name, and
 * they do not change when a field is renamed.
 */
public class RepairRecordListEntity {

    @c_2("id")
    public int id;
    @c_2("userWorkOrderId")
    public int userWorkOrderId;
    @c_2("content")
    public String content;
    @c_2("modelNum")
    public String modelNum;
    @c_2("repairDate")
    public String repairDate;
    @c_2("goodsCategory")
    public String goodsCategory;
    @c_2("createdBy")
    public String createdBy;
    @c_2("createdDate")
    public String createdDate;
    @c_2("modifiedBy")
    public String modifiedBy;
    @c_2("modifiedDate")
    public String modifiedDate;
    /**
     * isDeleted is an int here, while other entities in this package hold it as a String, so
     * compare it numerically.
     */
    @c_2("isDeleted")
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
