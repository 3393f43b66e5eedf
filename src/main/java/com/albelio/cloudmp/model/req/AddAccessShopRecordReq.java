/*
 * Holds four text values for a request, each bound by Gson to a JSON key of the same name; its
 * getters and setters read and write the public fields directly and do no checking.
 */
package com.albelio.cloudmp.model.req;

import com.google.gson.annotations.SerializedName;

public class AddAccessShopRecordReq {
    /**
     * cluesId : 客户id
     * chargeUserId : 被访人id
     * appointTime : 时间
     * remark : 备注
     */

    @SerializedName("cluesId")
    public String cluesId;
    @SerializedName("chargeUserId")
    public String chargeUserId;
    @SerializedName("appointTime")
    public String appointTime;
    @SerializedName("remark")
    public String remark;

    public String getAppointTime() {
        return appointTime;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Setters store null or empty text unchanged, and no field has a default, so a value that is
     * never set stays null.
     */
    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
