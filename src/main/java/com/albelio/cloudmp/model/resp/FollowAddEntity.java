/*
 * Carries an id, a data string, a return type and a phone number, each with a plain getter and
 * setter.
 */
package com.albelio.cloudmp.model.resp;

public class FollowAddEntity {

    /**
     * Typed as Object, so its content has no fixed shape and callers must check its runtime type
     * before casting it.
     */
    public Object chargeInfo;
    public String data;
    public String id;
    public String returnType;
    public String toPhone;

    public Object getChargeInfo() {
        return chargeInfo;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setChargeInfo(Object chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }
}
