/*
 * Holds one area record as text values plus a list of CityEntity children, forming a two-level
 * tree. Every field is public and has a getter and setter that read or write that same field with
 * no checks, so direct access and the accessors are interchangeable. Nothing is computed or
 * validated here. Flags, level and dates all stay as strings, and any field that is never set
 * stays null.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class ProvinceEntity {

    /**
     * The setter stores and the getter returns this exact list reference, so a change made through
     * either is seen by everyone holding it. It stays null until set, so callers must check for
     * null before iterating it.
     */
    public List<CityEntity> subcollection;

    public String getAreaCN() {
        return areaCN;
    }

    public String getAreaCNs() {
        return areaCNs;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFullPathId() {
        return fullPathId;
    }

    public String getFullPathName() {
        return fullPathName;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public String getLeaf() {
        return leaf;
    }

    public String getLevel() {
        return level;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getParentId() {
        return parentId;
    }

    public List<CityEntity> getSubcollection() {
        return subcollection;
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

    public void setSubcollection(List<CityEntity> subcollection) {
        this.subcollection = subcollection;
    }
    /**
     * These fields are declared after the accessors, which Java allows. None of them has an
     * initialiser, so the placement has no effect on their starting values.
     */
    public String id;
    /**
     * Level, leaf and the is-prefixed flags are strings, not numbers or booleans, so callers
     * compare them as text or parse them first. A null here means the value was never set.
     */
    public String level;
    public String leaf;
    public String parentId;
    public String areaCode;
    public String areaName;
    public String areaCNs;
    public String areaCN;
    public String fullPathId;
    public String fullPathName;
    public String isDisplay;
    public String isDeleted;
    public String createdBy;
    public String createdDate;
    public String modifiedBy;
    public String modifiedDate;


}
