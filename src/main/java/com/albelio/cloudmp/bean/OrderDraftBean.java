/*
 * Summarises one saved order draft for a list row: who it is for, goods count and amount, print
 * count, who last changed it and when, plus the first goods line as an OrderGoodsEntity. All
 * values are public fields with matching getters and setters and no logic.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

/**
 * Order draft of the draft list; firstGoods is the first goods row of the draft.
 */
public class OrderDraftBean {

    public String id;
    public String contactName;
    /**
     * Count and amount are Strings, not numbers, so any arithmetic or sorting needs parsing first,
     * and that parsing must handle empty or non-numeric text.
     */
    public String goodsNum;
    public String goodsAmount;
    public String printNum;
    public String modifiedBy;
    public String modifiedDate;
    public String orderCreateTime;
    /**
     * Only one goods line is held, so a draft with several lines still exposes just this one here;
     * it is null until set.
     */
    public OrderGoodsEntity firstGoods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getPrintNum() {
        return printNum;
    }

    public void setPrintNum(String printNum) {
        this.printNum = printNum;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public OrderGoodsEntity getFirstGoods() {
        return firstGoods;
    }

    public void setFirstGoods(OrderGoodsEntity firstGoods) {
        this.firstGoods = firstGoods;
    }
}
