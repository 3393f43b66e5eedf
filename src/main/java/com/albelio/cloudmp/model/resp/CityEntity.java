/*
 * Holds one area node in a region hierarchy: its own identifiers and names, the full path of ids
 * and names above it, and a subcollection list of AreaEntity children, all filled from JSON and
 * read through plain accessors. Every field is a string or the child list, with no conversion, so
 * flags such as leaf, level and isDeleted are text. The sample in the doc comment shows several
 * fields arriving as null, and none of the getters replace null with a default.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class CityEntity {

    /**
     * id : 22ec09136639000501ca11580b49f2c7
     * parentId : 7
     * areaName : 南宁市
     * fullPathId : cda69aca7232425466607b13723a00eb/f37e6be765ea000501ca11580b49f2c7
     * fullPathName : 中国/广西
     * level : 1
     * createdDate : 2018-01-12 14:15:52
     * modifiedBy : null
     * createdBy : null
     * modifiedDate : null
     * isDeleted : null
     * areaCN : NNS
     * areaCNs : null
     * leaf : true
     * isDisplay : null
     * areaCode
     */

    public String id;
    /**
     * Links this node to its parent by value only; nothing here looks the parent up or checks that
     * it exists.
     */
    public String parentId;
    public String areaName;
    /**
     * In the sample, the path fields are single strings whose segments are joined with a slash;
     * splitting them is left to callers.
     */
    public String fullPathId;
    public String fullPathName;
    /**
     * A string, so ordering levels numerically requires parsing first.
     */
    public String level;
    public String createdDate;
    public String modifiedBy;
    public String createdBy;
    public String modifiedDate;
    public String isDeleted;
    public String areaCN;
    public String areaCNs;
    /**
     * Stored as text, so testing it means comparing against "true" as a string; a null value
     * matches neither true nor false here.
     */
    public String leaf;
    public String isDisplay;
    public String areaCode;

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

    /**
     * Declared after the accessors but filled from the same JSON object. It is null when the
     * source omits it, and the getter hands back this same list reference rather than a copy.
     */
    public List<AreaEntity> subcollection;

    public List<AreaEntity> getSubcollection() {
        return subcollection;
    }

    public void setSubcollection(List<AreaEntity> subcollection) {
        this.subcollection = subcollection;
    }

}
