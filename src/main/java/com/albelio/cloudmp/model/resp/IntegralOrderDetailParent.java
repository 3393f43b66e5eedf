/*
 * Pairs a view type number with one points order so a multi-type list adapter, which reads
 * getItemType, can pick the row layout per row.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the points order detail list; both view types show the same order.
 */
public class IntegralOrderDetailParent implements MultiItemEntity {

    public int itemType;
    public IntegralOrderDetailEntity entity;

    /**
     * Leaves itemType at 0 and entity null until the setters run.
     */
    public IntegralOrderDetailParent() {
    }

    public IntegralOrderDetailParent(int itemType, IntegralOrderDetailEntity entity) {
        this.itemType = itemType;
        this.entity = entity;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public IntegralOrderDetailEntity getEntity() {
        return entity;
    }

    public void setEntity(IntegralOrderDetailEntity entity) {
        this.entity = entity;
    }
}
