/*
 * Option row of a decoration company or designer picker, with public fields and getters and
 * setters; beyond the listed fields it carries the decorate and designer fields an order form
 * reads back after a pick. Only setType does more than store its argument.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Decoration company (or designer) offered for selection.
 */
public class InteriorOrderSelectEntity {

    public String id;
    public String name;
    public String phone;
    public String storeName;
    public String categoryName;
    public String createdDate;
    /**
     * Numeric type; assigning this public field directly skips setType, so decorateCompanyType
     * keeps its old value.
     */
    public int type;
    /** The forms read a picked row back as an order's decorate fields; setType fills this one. */
    public String decorateCompanyType;
    public String decorateCompanyCode;
    public String decorateCompanyName;
    public String decorateCompanyPhone;
    public String decorateCategory;
    public String decorateCategoryName;
    public String designerCode;
    public String designerName;
    public String designerPhone;
    public String category;
    public String storeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores type and mirrors it as text, for example setType(2) leaves type 2 and
     * decorateCompanyType "2".
     */
    public void setType(int type) {
        this.type = type;
        this.decorateCompanyType = String.valueOf(type);
    }
}
