/*
 * Collects the fields of a charge-update request: the target record ids, charge and assist user
 * details, an audit status and a message. The caller sets them all, and they are read back through
 * plain accessors with no checks.
 */
package com.albelio.cloudmp.model.resp;

public class UpdateChargeReq {

    /**
     * ids：[1]
     * assistUserId：186
     * auditStatus：
     * msg：
     */

    public String chargeUserId;
    /**
     * In the sample, auditStatus and msg are empty and only ids and assistUserId are set. Any
     * subset of these fields may be filled, and unset ones stay null.
     */
    public String chargeUserName;
    public String assistUserId;
    public String assistUserName;
    public String chargePhone;
    public String auditStatus;
    public String msg;
    /**
     * ids holds the target record ids, for example [1] in the sample. Null means it was never set,
     * and an empty array is a separate case that callers must handle.
     */
    public long[] ids;

    public String getAssistUserId() {
        return assistUserId;
    }

    public String getAssistUserName() {
        return assistUserName;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getChargePhone() {
        return chargePhone;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it also show up in this
     * object.
     */
    public long[] getIds() {
        return ids;
    }

    public String getMsg() {
        return msg;
    }

    public void setAssistUserId(String assistUserId) {
        this.assistUserId = assistUserId;
    }

    public void setAssistUserName(String assistUserName) {
        this.assistUserName = assistUserName;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setChargePhone(String chargePhone) {
        this.chargePhone = chargePhone;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    /**
     * Stores the given array reference without copying it. Changing the caller's array afterwards
     * also changes this request.
     */
    public void setIds(long[] ids) {
        this.ids = ids;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
