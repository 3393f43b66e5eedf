/*
 * Plain data object for one row of a points order list, carrying the order key, time, status,
 * product and receiver details as public fields with getters and setters that only read or write
 * them.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Points order of the order list.
 */
public class IntegralOrderEntity {

    /**
     * Row id, stored separately from orderCode; nothing here ties the two together.
     */
    public String id;
    public String orderCode;
    public String orderTime;
    /**
     * Two status fields, orderStatus and status, are kept side by side and never derived from each
     * other, so set whichever the screen reads.
     */
    public String orderStatus;
    public String status;
    /**
     * typeCode and typeName form a code and display text pair, stored independently.
     */
    public String typeCode;
    public String typeName;
    public String productName;
    public String picturePath;
    public String receiver;
    /**
     * Contact number kept under this name, separate from receiver; it stays null when never given.
     */
    public String noDealContactTel;
    /**
     * Quantity and total value are text; parse them before arithmetic, since Integer.parseInt
     * throws NumberFormatException on null or non-numeric values.
     */
    public String num;
    public String totalValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getNoDealContactTel() {
        return noDealContactTel;
    }

    public void setNoDealContactTel(String noDealContactTel) {
        this.noDealContactTel = noDealContactTel;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }
}
