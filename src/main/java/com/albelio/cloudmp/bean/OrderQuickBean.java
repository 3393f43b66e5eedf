/*
 * One row of a quick order form, used as a multi-type list item whose view type is the type field.
 * A row carries a title id and name, and its entered value as an id, a display name and JSON text.
 * It also has a required flag and an optional goods entity.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

/**
 * 功能描述:快速下单
 */

public class OrderQuickBean implements MultiItemEntity {
    /**
     * View type codes 0 to 13, each distinct. getItemType returns them unchanged, so a new code
     * must not reuse an existing one.
     */
    public static final int TITLE = 0;
    public static final int SPACE = 1;
    public static final int SELECT_NORMAL = 2;
    public static final int INPUT_SINGLE = 3;
    public static final int INPUT_MUTI = 4;
    public static final int IS_SPECIAL = 5;
    public static final int SELECT_CLUE = 6;
    public static final int GOODS_PRODUCT  = 7;
    public static final int GOODS_GIFT = 8;
    public static final int GOODS_TOTAL = 9;
    public static final int IMAGE_UPLOAD = 10;
    public static final int TEXT = 11;
    public static final int IMAGE_UPLOAD_MORE = 12;
    public static final int IMAGE_SHOW = 13;

    /**
     * Defaults to 0, which is TITLE, if never set.
     */
    public int type;
    public String titleId;
    public String titleName;
    public String valueId;

    public String valueName;   //姓名或其他
    public String valueJson;   //性别 : 男索引和json字符串, 门店名称 内容为门店ID和类
    /**
     * isMust defaults to false and is written by setMust rather than by a setIsMust.
     */
    public boolean isMust;
    public OrderGoodsEntity orderGoodsEntity;

    public OrderGoodsEntity getOrderGoodsEntity() {
        return orderGoodsEntity;
    }

    public void setOrderGoodsEntity(OrderGoodsEntity orderGoodsEntity) {
        this.orderGoodsEntity = orderGoodsEntity;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public String getValueJson() {
        return valueJson;
    }

    public void setValueJson(String valueJson) {
        this.valueJson = valueJson;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    /**
     * Returns type with no range check, so a value outside the constants reaches the adapter as it
     * is.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
