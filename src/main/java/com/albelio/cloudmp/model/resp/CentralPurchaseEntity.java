/*
 * Holds one order record from an order query, combining contact, designer, store, goods and
 * several stage and transfer status fields, for filling from JSON and reading through getters. The
 * accessors only return or store their field. No method validates, converts or links fields, so
 * consistency between pairs such as a stage code and its name depends on the data supplied. Every
 * field except earnestAmount is a string, including counts and amounts, which callers must parse
 * before doing arithmetic. The class declares no constructor, so every instance comes from the
 * default no-argument one.
 */
package com.albelio.cloudmp.model.resp;

/**
 * 中央订单查询实体类
 */

public class CentralPurchaseEntity {

    public String id;
    public String orderNum;
    public String contactName;
    public String contactMobile;
    public String storeId;
    public String companyId;
    public String orderType;
    /**
     * goodList and goods are both plain strings; any structure inside them is left to the caller
     * to parse.
     */
    public String goodList;
    public String drpOrderId;
    /**
     * Count-like values such as retryDrpNum, goodsNum, transferNum and stageNum are strings, so
     * compare them numerically only after parsing. As strings, "10" sorts before "9".
     */
    public String retryDrpNum;
    public String designerName;
    /**
     * A primitive double, so a missing value reads as 0.0 and cannot be told apart from a real
     * zero. Every other field here stays null when absent.
     */
    public double earnestAmount;
    /**
     * Several stages appear as a code field plus a separate name field: orderStage with
     * orderStageName, drpStage with drpStageName, and stage with stageName. Setting one field of a
     * pair does not update the other.
     */
    public String orderStageName;
    public String toDrpMsg;
    public String stageName;
    public String stransferStage;
    public String cluesName;
    /**
     * A flag held as a string, so checking it means comparing text; null here is a separate case
     * from any stored value.
     */
    public String isToDrp;
    public String orderStage;
    public String installId;
    public String parentId;
    /**
     * Kept as text with no parsing, so its format is whatever the source supplies.
     */
    public String orderCreatetime;
    public String drpStageName;
    public String toDrpStage;
    public String designerCode;
    public String goodsNum;
    public String stage;
    public String decorateCompanyCode;
    public String decorateCompanyName;
    /**
     * Unlike earnestAmount, this amount is a string and is null when absent.
     */
    public String goodsAmount;
    public String drpStage;
    public String adviserName;
    public String transferNum;
    public String goods;
    public String cluesId;
    public String designerPhone;
    public String stageNum;

    public String getAdviserName() {
        return adviserName;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getCluesName() {
        return cluesName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getDecorateCompanyCode() {
        return decorateCompanyCode;
    }

    public String getDecorateCompanyName() {
        return decorateCompanyName;
    }

    public String getDesignerCode() {
        return designerCode;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignerPhone() {
        return designerPhone;
    }

    public String getDrpOrderId() {
        return drpOrderId;
    }

    public String getDrpStage() {
        return drpStage;
    }

    public String getDrpStageName() {
        return drpStageName;
    }

    /**
     * Returns the primitive directly, so it never returns null; 0.0 may mean either zero or unset.
     */
    public double getEarnestAmount() {
        return earnestAmount;
    }

    public String getGoodList() {
        return goodList;
    }

    public String getGoods() {
        return goods;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getId() {
        return id;
    }

    public String getInstallId() {
        return installId;
    }

    public String getIsToDrp() {
        return isToDrp;
    }

    public String getOrderCreatetime() {
        return orderCreatetime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderStage() {
        return orderStage;
    }

    public String getOrderStageName() {
        return orderStageName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRetryDrpNum() {
        return retryDrpNum;
    }

    public String getStage() {
        return stage;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStageNum() {
        return stageNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStransferStage() {
        return stransferStage;
    }

    public String getToDrpMsg() {
        return toDrpMsg;
    }

    public String getToDrpStage() {
        return toDrpStage;
    }

    public String getTransferNum() {
        return transferNum;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setCluesName(String cluesName) {
        this.cluesName = cluesName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDecorateCompanyCode(String decorateCompanyCode) {
        this.decorateCompanyCode = decorateCompanyCode;
    }

    public void setDecorateCompanyName(String decorateCompanyName) {
        this.decorateCompanyName = decorateCompanyName;
    }

    public void setDesignerCode(String designerCode) {
        this.designerCode = designerCode;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public void setDesignerPhone(String designerPhone) {
        this.designerPhone = designerPhone;
    }

    public void setDrpOrderId(String drpOrderId) {
        this.drpOrderId = drpOrderId;
    }

    public void setDrpStage(String drpStage) {
        this.drpStage = drpStage;
    }

    public void setDrpStageName(String drpStageName) {
        this.drpStageName = drpStageName;
    }

    public void setEarnestAmount(double earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public void setGoodList(String goodList) {
        this.goodList = goodList;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setIsToDrp(String isToDrp) {
        this.isToDrp = isToDrp;
    }

    public void setOrderCreatetime(String orderCreatetime) {
        this.orderCreatetime = orderCreatetime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderStage(String orderStage) {
        this.orderStage = orderStage;
    }

    public void setOrderStageName(String orderStageName) {
        this.orderStageName = orderStageName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRetryDrpNum(String retryDrpNum) {
        this.retryDrpNum = retryDrpNum;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStageNum(String stageNum) {
        this.stageNum = stageNum;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStransferStage(String stransferStage) {
        this.stransferStage = stransferStage;
    }

    public void setToDrpMsg(String toDrpMsg) {
        this.toDrpMsg = toDrpMsg;
    }

    public void setToDrpStage(String toDrpStage) {
        this.toDrpStage = toDrpStage;
    }

    public void setTransferNum(String transferNum) {
        this.transferNum = transferNum;
    }
}
