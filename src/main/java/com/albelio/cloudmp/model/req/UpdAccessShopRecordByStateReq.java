/*
 * Names one record by id and carries the state to apply, with a type and a remark; all four are
 * strings and nothing here checks their values or combination.
 */
package com.albelio.cloudmp.model.req;

/**
 * Request to set the state of a shop-visit record.
 */
public class UpdAccessShopRecordByStateReq {

    public String accessShopRecordId;
    public String state;
    public String type;
    /**
     * May stay null when no note is given; no length limit is applied here.
     */
    public String remark;

    public String getAccessShopRecordId() {
        return accessShopRecordId;
    }

    public void setAccessShopRecordId(String accessShopRecordId) {
        this.accessShopRecordId = accessShopRecordId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
