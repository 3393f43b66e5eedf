/*
 * Pairs a String id with one ApplyInfoEntity held in goodsSuppleTempEntity; both stay null until
 * the parser or the setters fill them.
 */
package com.albelio.cloudmp.model.resp;

import com.albelio.cloudmp.bean.ApplyInfoEntity;

public class GoodsSuppleEntity {
    public String id;
    public ApplyInfoEntity goodsSuppleTempEntity;

    public ApplyInfoEntity getGoodsSuppleTempEntity() {
        return goodsSuppleTempEntity;
    }

    public String getId() {
        return id;
    }

    public void setGoodsSuppleTempEntity(ApplyInfoEntity goodsSuppleTempEntity) {
        this.goodsSuppleTempEntity = goodsSuppleTempEntity;
    }

    public void setId(String id) {
        this.id = id;
    }
}
