/*
 * Pairs one OrderGoodsEntity with an int row code that getItemType hands to the adapter library's
 * multi-item list, so the same goods can appear under different row layouts.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

/**
 * @描述 创建订单--拆单 数据准备
 */
public class OrderResultEntity implements MultiItemEntity {

    public int type;
    public OrderGoodsEntity entity;

    public OrderResultEntity() {}

    /**
     * No check ties type to entity; either may be any value, including a null entity.
     */
    public OrderResultEntity(int type, OrderGoodsEntity entity) {
        this.type = type;
        this.entity = entity;
    }

    public OrderGoodsEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setEntity(OrderGoodsEntity entity) {
        this.entity = entity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
