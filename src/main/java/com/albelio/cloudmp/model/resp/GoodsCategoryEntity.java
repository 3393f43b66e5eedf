/*
 * Holds one goods category record: an int id, a parentId kept as a String, level, leaf and sort
 * values, precomputed path strings, and created and modified audit fields, all exposed through
 * plain getters and setters. Only isGift has special JSON binding, which accepts two key
 * spellings. select starts false and changes only when the input or setSelect sets it.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

public class GoodsCategoryEntity {

    /**
     * Path fields are stored verbatim; nothing here splits, joins or validates them.
     */
    public String categoryPath;
    public String categoryPathUnsel;
    public String code;
    public String createdBy;
    public String createdDate;
    public String fullPathId;
    public String fullPathName;
    /**
     * id is an int while parentId is a String, so matching a child to its parent needs a
     * conversion, for example comparing String.valueOf(id) with parentId.
     */
    public int id;
    /**
     * Kept as a plain int flag; nothing here enforces a meaning for its values.
     */
    public int isDeleted;
    /**
     * Gson fills this from either "isGift" or "isGife"; if both keys appear, the one read last
     * wins, and serialization always writes "isGift".
     */
    @SerializedName(value = "isGift", alternate = "isGife") public long isGift;
    public boolean leaf;
    public int level;
    public String modifiedBy;
    public String modifiedDate;
    public String name;
    public String note;
    public String parentId;
    public int sort;
    public boolean select;

    public String getCategoryPath() {
        return categoryPath;
    }

    public String getCategoryPathUnsel() {
        return categoryPathUnsel;
    }

    public String getCode() {
        return code;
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

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public long getIsGift() {
        return isGift;
    }

    public int getLevel() {
        return level;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSort() {
        return sort;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public void setCategoryPathUnsel(String categoryPathUnsel) {
        this.categoryPathUnsel = categoryPathUnsel;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsGift(long isGift) {
        this.isGift = isGift;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
