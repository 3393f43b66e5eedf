/*
 * Holds one order row read from JSON, with each field bound by @SerializedName to a key of exactly
 * the same spelling, so renaming a key in the annotation changes which JSON value fills the field.
 * The getters and setters only read and write the public fields, so direct field access and the
 * accessors always agree. Any key missing from the input leaves its String field null and num or
 * pricesettle at zero.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

public class DrpOrderEntity {

    @SerializedName("createdname") public String createdname;
    @SerializedName("dimproduct") public String dimproduct;
    @SerializedName("goodsName") public String goodsName;
    @SerializedName("itemnamefull") public String itemnamefull;
    @SerializedName("itemno") public String itemno;
    /**
     * Dates are kept as raw strings; nothing here parses them or checks their format, so callers
     * get whatever text came in, or null.
     */
    @SerializedName("needdate") public String needdate;
    /**
     * A missing key leaves 0, the same value as a real zero quantity, so the two cases cannot be
     * told apart from this field alone.
     */
    @SerializedName("num") public int num;
    @SerializedName("orderdate") public String orderdate;
    @SerializedName("orderno") public String orderno;
    /**
     * Stored as a binary double, so a decimal amount such as 0.1 is held only approximately, and
     * adding several prices can show small rounding drift.
     */
    @SerializedName("pricesettle") public double pricesettle;
    @SerializedName("shopname") public String shopname;
    @SerializedName("shoptypename") public String shoptypename;
    /**
     * Status values are free strings; nothing here checks them against a fixed set.
     */
    @SerializedName("status") public String status;
    @SerializedName("transstatus") public String transstatus;

    public String getCreatedname() {
        return createdname;
    }

    public String getDimproduct() {
        return dimproduct;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getItemnamefull() {
        return itemnamefull;
    }

    public String getItemno() {
        return itemno;
    }

    public String getNeeddate() {
        return needdate;
    }

    public int getNum() {
        return num;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getOrderno() {
        return orderno;
    }

    public double getPricesettle() {
        return pricesettle;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShoptypename() {
        return shoptypename;
    }

    public String getStatus() {
        return status;
    }

    public String getTransstatus() {
        return transstatus;
    }

    public void setCreatedname(String createdname) {
        this.createdname = createdname;
    }

    public void setDimproduct(String dimproduct) {
        this.dimproduct = dimproduct;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setItemnamefull(String itemnamefull) {
        this.itemnamefull = itemnamefull;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public void setNeeddate(String needdate) {
        this.needdate = needdate;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPricesettle(double pricesettle) {
        this.pricesettle = pricesettle;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShoptypename(String shoptypename) {
        this.shoptypename = shoptypename;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransstatus(String transstatus) {
        this.transstatus = transstatus;
    }
}
