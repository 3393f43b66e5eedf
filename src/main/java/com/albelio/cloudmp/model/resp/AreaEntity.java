/*
 * Holds one region record as sixteen string fields and serves as an item for the contrarywind
 * picker view, whose getPickerViewText hook returns the region's areaName as the row text. Besides
 * an empty constructor, it can be built from a CityEntity or a ProvinceEntity. Each of those
 * constructors copies the same sixteen values one by one, so city and province data can be handled
 * as the same type. The getters and setters only read or assign single fields.
 */
package com.albelio.cloudmp.model.resp;

import com.contrarywind.interfaces.IPickerViewData;

public class AreaEntity implements IPickerViewData {
    /**
     * Every field is a String, including flags, levels and ids, so numeric or boolean checks need
     * parsing by the caller, and comparisons should use equals.
     */
    public String areaCN;
    public String areaCNs;
    public String areaCode;
    public String areaName;
    public String createdBy;
    public String createdDate;
    public String fullPathId;
    public String fullPathName;
    public String id;
    public String isDeleted;
    public String isDisplay;
    public String leaf;
    public String level;
    public String modifiedBy;
    public String modifiedDate;
    public String parentId;

    /**
     * Leaves all sixteen fields null, so getPickerViewText returns null until areaName is set.
     */
    public AreaEntity() {
    }

    /**
     * Copies each of the sixteen fields from the city's getters into this object's own fields, so
     * later reassignments on the source do not show up here. A null argument throws
     * NullPointerException at the first getter call. A field added to this class must be copied
     * here and in the ProvinceEntity constructor too, or it stays null for converted entries.
     */
    public AreaEntity(CityEntity cityEntity) {
        this.id = cityEntity.getId();
        this.isDeleted = cityEntity.getIsDeleted();
        this.createdBy = cityEntity.getCreatedBy();
        this.modifiedBy = cityEntity.getModifiedBy();
        this.createdDate = cityEntity.getCreatedDate();
        this.modifiedDate = cityEntity.getModifiedDate();
        this.parentId = cityEntity.getParentId();
        this.fullPathId = cityEntity.getFullPathId();
        this.fullPathName = cityEntity.getFullPathName();
        this.level = cityEntity.getLevel();
        this.leaf = cityEntity.getLeaf();
        this.areaCode = cityEntity.getAreaCode();
        this.areaName = cityEntity.getAreaName();
        this.areaCN = cityEntity.getAreaCN();
        this.areaCNs = cityEntity.getAreaCNs();
        this.isDisplay = cityEntity.getIsDisplay();
    }

    /**
     * Performs the same field-for-field copy as the CityEntity constructor, taking values from a
     * province instead, so keep both lists in step.
     */
    public AreaEntity(ProvinceEntity provinceEntity) {
        this.id = provinceEntity.getId();
        this.isDeleted = provinceEntity.getIsDeleted();
        this.createdBy = provinceEntity.getCreatedBy();
        this.modifiedBy = provinceEntity.getModifiedBy();
        this.createdDate = provinceEntity.getCreatedDate();
        this.modifiedDate = provinceEntity.getModifiedDate();
        this.parentId = provinceEntity.getParentId();
        this.fullPathId = provinceEntity.getFullPathId();
        this.fullPathName = provinceEntity.getFullPathName();
        this.level = provinceEntity.getLevel();
        this.leaf = provinceEntity.getLeaf();
        this.areaCode = provinceEntity.getAreaCode();
        this.areaName = provinceEntity.getAreaName();
        this.areaCN = provinceEntity.getAreaCN();
        this.areaCNs = provinceEntity.getAreaCNs();
        this.isDisplay = provinceEntity.getIsDisplay();
    }

    public String getAreaCN() {
        return this.areaCN;
    }

    public String getAreaCNs() {
        return this.areaCNs;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getFullPathId() {
        return this.fullPathId;
    }

    public String getFullPathName() {
        return this.fullPathName;
    }

    public String getId() {
        return this.id;
    }

    public String getIsDeleted() {
        return this.isDeleted;
    }

    public String getIsDisplay() {
        return this.isDisplay;
    }

    public String getLeaf() {
        return this.leaf;
    }

    public String getLevel() {
        return this.level;
    }

    public String getModifiedBy() {
        return this.modifiedBy;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getParentId() {
        return this.parentId;
    }

    /**
     * The label text comes from areaName alone; fullPathName and areaCN are not used, so two areas
     * with the same name look identical in the picker.
     */
    @Override
    public String getPickerViewText() {
        return this.areaName;
    }

    public void setAreaCN(String areaCN) {
        this.areaCN = areaCN;
    }

    public void setAreaCNs(String areaCNs) {
        this.areaCNs = areaCNs;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFullPathId(String fullPathId) {
        this.fullPathId = fullPathId;
    }

    public void setFullPathName(String fullPathName) {
        this.fullPathName = fullPathName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setLeaf(String leaf) {
        this.leaf = leaf;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
