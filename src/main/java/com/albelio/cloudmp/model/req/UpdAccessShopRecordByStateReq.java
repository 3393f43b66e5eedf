package com.albelio.cloudmp.model.req;

/**
 * Request to set the state of a shop-visit record.
 */
public class UpdAccessShopRecordByStateReq {

    public String id;
    public String state;
    public String type;
    public String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
