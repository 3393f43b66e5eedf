/*
 * Describes one area or city record for an indexable list built on the indexablerv library, read
 * from JSON by Gson, where the name may arrive under either areaName or cityName. The name field
 * doubles as the index key through the IndexableEntity methods, and setFieldPinyinIndexBy stores
 * the pinyin form it is passed in the pinyin field. Changing name therefore changes both what
 * getName returns and the entry's index key.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityEntity implements IndexableEntity {
    /**
     * A primitive long, so a record whose JSON lacks id keeps 0 rather than null.
     */
    public long id;
    /**
     * Gson accepts either areaName or cityName as the input key for name, and writes it back out
     * as areaName.
     */
    @SerializedName(value = "areaName", alternate = "cityName")
    public String name;
    public String areaCode;
    public String level;
    public String leaf;
    public String parentId;
    public String isDisplay;
    public String areaCN; // 行政大区中文名
    public String areaCNs;
    public String fullPathId;
    public String fullPathName;
    public String pinyin;
    public String szm;

    public String getAreaCN() {
        return areaCN;
    }

    public String getAreaCNs() {
        return areaCNs;
    }

    public String getAreaCode() {
        return areaCode;
    }


    /**
     * Returns name itself, so the index key and getName always match.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * Overwrites name, so any value passed here replaces the name read from JSON.
     */
    @Override
    public void setFieldIndexBy(String indexByString) {
        name = indexByString;
    }

    /**
     * Writes into the same pinyin field that getPinyin and setPinyin use.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyinString) {
        pinyin = pinyinString;
    }

    public String getFullPathId() {
        return fullPathId;
    }

    public String getFullPathName() {
        return fullPathName;
    }

    public long getId() {
        return id;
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

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSzm() {
        return szm;
    }


    public CityEntity() {
    }

    /**
     * Sets only name; every other reference field stays null and id stays 0.
     */
    public CityEntity(String name) {
        this.name = name;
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

    public void setFullPathId(String fullPathId) {
        this.fullPathId = fullPathId;
    }

    public void setFullPathName(String fullPathName) {
        this.fullPathName = fullPathName;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }

}
