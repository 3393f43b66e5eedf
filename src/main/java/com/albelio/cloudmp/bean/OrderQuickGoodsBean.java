/*
 * Holds one goods row from the quick order search: id, code, name, model number, category id and
 * name, and a gift flag, all public with plain getters and setters and no validation.
 */
package com.albelio.cloudmp.bean;

/**
 * Goods found by the quick order search; isGife is 1 for a gift.
 */
public class OrderQuickGoodsBean {

    public String id;
    public String code;
    public String name;
    public String modelNum;
    public String goodsCategoryId;
    public String goodsCategoryName;
    /**
     * An int, not a boolean, so any value can be stored; per the class comment 1 marks a gift, and
     * the field defaults to 0 when unset.
     */
    public int isGife;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public int getIsGife() {
        return isGife;
    }

    public void setIsGife(int isGife) {
        this.isGife = isGife;
    }
}
