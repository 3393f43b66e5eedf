/*
 * Request body for an audit action. It carries a status and message, either a single id or a list
 * of ids, a mapping id, a remark and an isFromApp marker, all plain strings except the id list.
 */
package com.albelio.cloudmp.bean;

import java.util.ArrayList;
import java.util.List;

public class AuditCompanyReq {

    /**
     * auditMsg : string
     * auditStatus : string
     * id : string
     * idList : ["string"]
     * mappingId : string
     * remark : string
     */

    public String auditMsg;
    public String auditStatus;
    public String id;
    /**
     * Starts as an empty list, so getIdList returns non-null until setIdList is given null, and
     * ids can be added straight to the returned list.
     */
    public List<String> idList = new ArrayList<>();
    public String mappingId;
    public String remark;
    /**
     * isFromApp is not among the keys listed in the block comment above.
     */
    public String isFromApp;

    public String getAuditMsg() {
        return auditMsg;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public List<String> getIdList() {
        return idList;
    }

    public String getMappingId() {
        return mappingId;
    }

    public String getRemark() {
        return remark;
    }

    public String getIsFromApp() {
        return isFromApp;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * up in this request.
     */
    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsFromApp(String isFromApp) {
        this.isFromApp = isFromApp;
    }
}
