/*
 * Mutable holder for one business unit: its id, code, name and org id, the ids and names of its
 * province, city and county, and several settings for clue approval, follow-up and install checks.
 * Every value, including the flag-like settings, is a String and starts as null. The class has no
 * behaviour beyond plain getters and setters, and it implements neither Parcelable nor
 * Serializable, so it cannot go into a Bundle as-is.
 */
package com.albelio.cloudmp.model.resp;

public class CompanyEntity {
    public String cityId;//市id
    public String cityName;//市名称
    public String cluesCheckPeriod;//立案审批的提交时间Icode_16
    public String cluesCheckPhone;//立案审批的短信接收人Icode_7
    public String cluesCheckScope;//立案审批的审批范围Icode_14
    public String cluesFollow;//跟进条数标准Icode_3
    /**
     * Although this field and installCheck read like switches, they are Strings, so a missing
     * value stays null instead of defaulting to false. Callers must check for null before
     * comparing text.
     */
    public String cluesOpenExamine;//线索开启审核Icode_1
    public String code;
    public String countyId;//区县id
    public String countyName;//区县名称
    public String id;
    public String installCheck;//安装审核开启Icode_18
    /**
     * Also a String with no default, so absence and any "false" value must be told apart by the
     * caller.
     */
    public String isBreakUp;
    public String name;//经营体名称
    public String orderTypeCheckInstall;//清洗机选择审核的工单类型Icode_18
    public String orgId;
    /**
     * Accessor names follow this spelling (getProvicenId, setProvicenId), so renaming the field
     * also renames its accessors and every call site.
     */
    public String provicenId;//省id
    public String provicenName;//省名称

    /**
     * Getters return the stored reference unchanged and apply no defaults, so any of them may
     * return null.
     */
    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCluesCheckPeriod() {
        return cluesCheckPeriod;
    }

    public String getCluesCheckPhone() {
        return cluesCheckPhone;
    }

    public String getCluesCheckScope() {
        return cluesCheckScope;
    }

    public String getCluesFollow() {
        return cluesFollow;
    }

    public String getCluesOpenExamine() {
        return cluesOpenExamine;
    }

    public String getCode() {
        return code;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getId() {
        return id;
    }

    public String getInstallCheck() {
        return installCheck;
    }

    public String getIsBreakUp() {
        return isBreakUp;
    }

    public String getName() {
        return name;
    }

    public String getOrderTypeCheckInstall() {
        return orderTypeCheckInstall;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getProvicenId() {
        return provicenId;
    }

    public String getProvicenName() {
        return provicenName;
    }

    /**
     * Setters store the argument without validation, so null or empty strings are kept as given.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCluesCheckPeriod(String cluesCheckPeriod) {
        this.cluesCheckPeriod = cluesCheckPeriod;
    }

    public void setCluesCheckPhone(String cluesCheckPhone) {
        this.cluesCheckPhone = cluesCheckPhone;
    }

    public void setCluesCheckScope(String cluesCheckScope) {
        this.cluesCheckScope = cluesCheckScope;
    }

    public void setCluesFollow(String cluesFollow) {
        this.cluesFollow = cluesFollow;
    }

    public void setCluesOpenExamine(String cluesOpenExamine) {
        this.cluesOpenExamine = cluesOpenExamine;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallCheck(String installCheck) {
        this.installCheck = installCheck;
    }

    public void setIsBreakUp(String isBreakUp) {
        this.isBreakUp = isBreakUp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderTypeCheckInstall(String orderTypeCheckInstall) {
        this.orderTypeCheckInstall = orderTypeCheckInstall;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setProvicenId(String provicenId) {
        this.provicenId = provicenId;
    }

    public void setProvicenName(String provicenName) {
        this.provicenName = provicenName;
    }
}
