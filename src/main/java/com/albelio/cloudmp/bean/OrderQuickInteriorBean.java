/*
 * Plain mutable holder of seventeen public String fields, each also reachable through a matching
 * getter and setter, with no logic between them. Identity and label values (id, code, showName,
 * belong and store names, phone) sit beside paging and filter values (page, size, keyWord,
 * queryTypes), so one instance can carry either kind of data. No field is converted, defaulted or
 * checked anywhere in the class.
 */
package com.albelio.cloudmp.bean;

/**
 * Asks tools to suppress all warnings for the whole class, so unused-member and style warnings do
 * not appear here.
 */
@SuppressWarnings("ALL")
public class OrderQuickInteriorBean {

    /**
     * belongCode                   O:所属店代码
     * belongName                   O:所属店名称
     * category                     O:编号
     * categoryName                 O:管辖区
     * code                         O:区域代码
     * companyId                    O:
     * createdDate                  O:创建时间
     * id                           O:主键id
     * keyWord                      O:过滤关键字
     * page                         O:当前页
     * phone                        O:联系方式
     * queryTypes                   O:查询类型
     * showName                     O:显示名
     * size                         O:每页大小
     * storeOrgId                   O:归属OrgId
     * storeShortName               O:所属门店简称
     * type                         O:类型
     */
    public String belongCode;
    public String belongName;
    public String category;
    public String categoryName;
    public String code;
    public String companyId;
    /**
     * Creation time is kept as raw text with no parsing or format check, so comparing two values
     * compares strings, not times.
     */
    public String createdDate;
    public String id;
    public String keyWord;
    /**
     * Paging values are Strings, so a caller that needs numbers must parse them and handle null or
     * non-numeric text itself.
     */
    public String page;
    public String phone;
    /**
     * Held as one String; the class neither splits nor interprets it.
     */
    public String queryTypes;
    public String showName;
    public String size;
    public String storeOrgId;
    public String storeShortName;
    /**
     * Unlike the int type of OrderQuickCommonBean, this is free text and is not what
     * OrderQuickCommonBean.getItemType returns.
     */
    public String type;

    /**
     * Getters return fields as stored, with no defaulting or trimming, and give null when a field
     * was never set.
     */
    public String getBelongCode() {
        return belongCode;
    }

    public String getBelongName() {
        return belongName;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getPage() {
        return page;
    }

    public String getPhone() {
        return phone;
    }

    public String getQueryTypes() {
        return queryTypes;
    }

    public String getShowName() {
        return showName;
    }

    public String getSize() {
        return size;
    }

    public String getStoreOrgId() {
        return storeOrgId;
    }

    public String getStoreShortName() {
        return storeShortName;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters accept any value, including null and empty text, without validation; because the
     * fields are public, direct writes bypass the setters entirely.
     */
    public void setBelongCode(String belongCode) {
        this.belongCode = belongCode;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQueryTypes(String queryTypes) {
        this.queryTypes = queryTypes;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStoreOrgId(String storeOrgId) {
        this.storeOrgId = storeOrgId;
    }

    public void setStoreShortName(String storeShortName) {
        this.storeShortName = storeShortName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
