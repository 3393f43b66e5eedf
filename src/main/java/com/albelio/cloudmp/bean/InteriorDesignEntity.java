/*
 * Holds one designer record as public String fields and reports its audit state as a list item
 * type. getItemType maps auditStatus onto the three STATUS constants by the same rules as the
 * company record, so a multi-type adapter can choose a layout for each state. Only getCluesCount
 * puts a default in place of missing data. Every other getter, including getChargeUserName,
 * returns the raw field and may return null.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.blankj.utilcode.util.StringUtils;

/**
 * Implements MultiItemEntity only to expose getItemType. Beyond that it has only plain field
 * access.
 */
public class InteriorDesignEntity implements MultiItemEntity {
    /**
     * These are the only values getItemType returns, and they match the digits in the auditStatus
     * strings it recognises.
     */
    public static final int STATUS_WAIT = 1;//待审核
    public static final int STATUS_PASS = 2;//通过
    public static final int STATUS_REFUSE = 3;//未通过

    /**
     * Separate from auditStatus. Neither getItemType nor any other method in this class reads it.
     */
    public String auditFlag;
    public String auditStatus;//审核状态
    public String chargeUserId;//负责人id
    public String chargeUserName;//负责人名字
    public String chargeUserPhone;//负责人电话
    /**
     * A count kept as text. getCluesCount turns null or empty into "0".
     */
    public String cluesCount;
    public String code;
    public String decorateCompanyId;//装饰公司Id
    public String decorateCompanyType;//装潢公司类型
    public String decorateName;//装饰公司名称
    public String designerCategory;//设计师阶级
    public String designerCategoryName;//设计师阶级名称
    public String designerId;
    public String employedAge;
    public String followStatusName;
    public String mappingId;
    public String name;
    public String orderNum;
    public String phone;
    public String serviceActionName;
    public String topId;

    public String getAuditFlag() {
        return auditFlag;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    /**
     * Returns null when unset, unlike the company record's getChargeUserName, which returns an
     * empty string.
     */
    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getChargeUserPhone() {
        return chargeUserPhone;
    }

    /**
     * For example, a cluesCount of null or "" returns "0" and "12" returns "12". Whitespace-only
     * text does not count as empty.
     */
    public String getCluesCount() {
        return StringUtils.isEmpty(cluesCount) ? "0" : cluesCount;
    }

    public String getCode() {
        return code;
    }

    public String getDecorateCompanyId() {
        return decorateCompanyId;
    }

    public String getDecorateCompanyType() {
        return decorateCompanyType;
    }

    public String getDecorateName() {
        return decorateName;
    }

    public String getDesignerCategory() {
        return designerCategory;
    }

    public String getDesignerCategoryName() {
        return designerCategoryName;
    }

    public String getDesignerId() {
        return designerId;
    }

    public String getEmployedAge() {
        return employedAge;
    }

    public String getFollowStatusName() {
        return followStatusName;
    }

    @Override
    public int getItemType() {
        // Checked before the switch because switching on a null String throws
        // NullPointerException. Null and "" both mean waiting.
        if(StringUtils.isEmpty(auditStatus))return STATUS_WAIT;
        switch (auditStatus){
            case "2":
                return STATUS_PASS;
            case "3":
                return STATUS_REFUSE;
            // Any unrecognised text lands here, not just "1". For instance, "5" reports
            // STATUS_WAIT while "2" reports STATUS_PASS.
            case "1":
            default:
                return STATUS_WAIT;
        }
    }

    public String getMappingId() {
        return mappingId;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceActionName() {
        return serviceActionName;
    }

    public String getTopId() {
        return topId;
    }

    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
    }

    /**
     * getItemType reads this field on every call, so setting it changes the item's view type at
     * once.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setChargeUserPhone(String chargeUserPhone) {
        this.chargeUserPhone = chargeUserPhone;
    }

    public void setCluesCount(String cluesCount) {
        this.cluesCount = cluesCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDecorateCompanyId(String decorateCompanyId) {
        this.decorateCompanyId = decorateCompanyId;
    }

    public void setDecorateCompanyType(String decorateCompanyType) {
        this.decorateCompanyType = decorateCompanyType;
    }

    public void setDecorateName(String decorateName) {
        this.decorateName = decorateName;
    }

    public void setDesignerCategory(String designerCategory) {
        this.designerCategory = designerCategory;
    }

    public void setDesignerCategoryName(String designerCategoryName) {
        this.designerCategoryName = designerCategoryName;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public void setEmployedAge(String employedAge) {
        this.employedAge = employedAge;
    }

    public void setFollowStatusName(String followStatusName) {
        this.followStatusName = followStatusName;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceActionName(String serviceActionName) {
        this.serviceActionName = serviceActionName;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }
}
