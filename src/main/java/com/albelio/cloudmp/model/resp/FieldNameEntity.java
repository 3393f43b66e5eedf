/*
 * Describes one attribute node with its own id, a parent id, a level and a sort value, plus
 * company, org and category scoping, for display in a multi-type list. Through MultiItemEntity,
 * getItemType hands back fieldLevelType, so the value stored there decides which layout a
 * multi-type adapter uses for the row. isSelected is a selection flag set through the
 * three-argument constructor or setSelected. json holds a string kept alongside the record without
 * any parsing here.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FieldNameEntity implements MultiItemEntity {

    /**
     * 属性id
     */
    public String attributeId;
    /**
     * 属性值 或 属性名称
     */
    public String attributeValue;
    /**
     * 属性父id
     */
    public String parentAttributeId;
    /**
     * 属性顺序
     */
    public String attributeSort;
    /**
     * 公司id
     */
    public String companyId;
    /**
     * 级别
     */
    public int level;
    /**
     * 类型，同时作为列表项类型
     */
    public int fieldLevelType;
    /**
     * 类别编码
     */
    public String categoryCode;
    /**
     * 属性id
     */
    public String fieldId;
    /**
     * 机构id
     */
    public String orgId;
    /**
     * Kept as an opaque string; nothing in this class reads or parses it.
     */
    public String json;

    public boolean isSelected;

    public FieldNameEntity() {
    }

    /**
     * Leaves every other field at its default, so fieldLevelType is 0 and getItemType reports item
     * type 0 until setFieldLevelType is called.
     */
    public FieldNameEntity(String attributeId, String attributeValue) {
        this.attributeId = attributeId;
        this.attributeValue = attributeValue;
    }

    public FieldNameEntity(String attributeId, String attributeValue, boolean isSelected) {
        this.attributeId = attributeId;
        this.attributeValue = attributeValue;
        this.isSelected = isSelected;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public String getAttributeSort() {
        return attributeSort;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public int getFieldLevelType() {
        return fieldLevelType;
    }

    /**
     * Returns the same value as getFieldLevelType; for example, fieldLevelType 2 makes the adapter
     * pick the layout registered for type 2.
     */
    @Override
    public int getItemType() {
        return fieldLevelType;
    }

    public String getJson() {
        return json;
    }

    public int getLevel() {
        return level;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getParentAttributeId() {
        return parentAttributeId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeSort(String attributeSort) {
        this.attributeSort = attributeSort;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldLevelType(int fieldLevelType) {
        this.fieldLevelType = fieldLevelType;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setParentAttributeId(String parentAttributeId) {
        this.parentAttributeId = parentAttributeId;
    }

    /**
     * The parameter name differs from the field name, so the plain assignment reaches the field
     * without needing this.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
