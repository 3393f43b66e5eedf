/*
 * Gathers everything shown on one product's service card: the goods name, image and model, several
 * descriptive texts, the order date, the contact person's details, the store's name, address and
 * phone, and a list of pictures. Pictures are held as GeneralPicsBean entries, each a path string
 * with a type string. Every field is a public String or a list, each with a plain getter and
 * setter and no checks.
 */
package com.albelio.cloudmp.bean;

import java.util.List;

/**
 * Service card of an ordered product.
 */
public class OrderServiceEntity {

    public String goodsName;
    public String goodsImg;
    public String modelNum;
    public String zcpxt;
    public String funcPartitionName;
    public String propertyName;
    /**
     * attention, serviceItem and note are free text kept as stored; nothing here trims, joins or
     * limits them.
     */
    public String attention;
    public String serviceItem;
    public String note;
    /**
     * The order date is a String, so any formatting or date comparison has to parse it first.
     */
    public String orderDate;
    public String portrait;
    /**
     * The three clues fields describe one contact but are set independently, so any of the name,
     * phone or Wechat field may be missing while the others are present.
     */
    public String cluesChargeUserName;
    public String cluesSalesmanPhone;
    public String cluesSalesmanWechat;
    /**
     * The store fields are kept apart from the contact fields and are filled separately.
     */
    public String storeName;
    public String storeAddress;
    public String storePhone;
    /**
     * Null until set; a null list and an empty list are different states, and a reader must handle
     * both.
     */
    public List<GeneralPicsBean> generalPics;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getZcpxt() {
        return zcpxt;
    }

    public void setZcpxt(String zcpxt) {
        this.zcpxt = zcpxt;
    }

    public String getFuncPartitionName() {
        return funcPartitionName;
    }

    public void setFuncPartitionName(String funcPartitionName) {
        this.funcPartitionName = funcPartitionName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCluesChargeUserName() {
        return cluesChargeUserName;
    }

    public void setCluesChargeUserName(String cluesChargeUserName) {
        this.cluesChargeUserName = cluesChargeUserName;
    }

    public String getCluesSalesmanPhone() {
        return cluesSalesmanPhone;
    }

    public void setCluesSalesmanPhone(String cluesSalesmanPhone) {
        this.cluesSalesmanPhone = cluesSalesmanPhone;
    }

    public String getCluesSalesmanWechat() {
        return cluesSalesmanWechat;
    }

    public void setCluesSalesmanWechat(String cluesSalesmanWechat) {
        this.cluesSalesmanWechat = cluesSalesmanWechat;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public List<GeneralPicsBean> getGeneralPics() {
        return generalPics;
    }

    public void setGeneralPics(List<GeneralPicsBean> generalPics) {
        this.generalPics = generalPics;
    }

    /**
     * One picture of the card as a path string and a type string, neither checked or parsed here;
     * it is static, so it can be created without an OrderServiceEntity instance.
     */
    public static class GeneralPicsBean {

        public String path;
        public String type;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
