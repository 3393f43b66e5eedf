/*
 * Carries one order record and its goods, with Gson mapping JSON keys to the public fields by
 * field name, except orderCreatetime, which also accepts a second key. Most accessors pass values
 * straight through, but five String getters replace null with a default: two return an empty
 * string and three return "0". Because the fields are public, reading a field directly skips those
 * defaults. The same object can therefore yield null from the field and "0" from its getter.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DecOrderEntity {

    public String address;
    public String adviserName;
    /**
     * This is a primitive int, so a missing JSON key leaves 0, which cannot be told apart from a
     * real zero. Under Gson, a non-numeric JSON value here fails the whole parse rather than just
     * this field.
     */
    public int cluesId;
    public String cluesName;
    public String cluesSalesmanName;
    public String companyName;
    public String contactMobile;
    public String contactName;
    public String decorateCompanyCode;
    public String decorateCompanyName;
    public String designerCode;
    public String designerName;
    public String designerPhone;
    /**
     * Amounts, counts, phone numbers and stage codes are all kept as String. Any arithmetic or
     * comparison needs the caller to parse them first.
     */
    public String goodsAmount;
    public String goodsNum;
    /**
     * This int behaves like cluesId: an absent value reads as 0.
     */
    public int id;
    public String installId;
    public String isAutoAudit;
    public String isToDrp;
    public String toDrpMsg;
    /**
     * Gson reads this field from either the key orderCreatetime or createdDate and writes it back
     * only as orderCreatetime. If a JSON object carries both keys, each one sets this same field,
     * so whichever is read last is kept.
     */
    @SerializedName(alternate = "createdDate", value = "orderCreatetime")
    public String orderCreatetime;
    public String orderNum;
    public String orderStage;
    public String orderStageName;
    public String orderType;
    public String stage;
    public String stageName;
    public String stageNum;
    public String storeName;
    public String stransferStage;
    public String drpOrderId;
    public String drpStage;
    public String drpStageName;
    public String transferNum;
    public String earnestAmount;
    /**
     * goodList and goods are independent, and nothing here fills one from the other. A record may
     * carry the list, the single item, both or neither.
     */
    public List<OrderGoodsEntity> goodList;
    public OrderGoodsEntity goods;
    /**
     * This primitive flag is false unless set. Under Gson it binds to the JSON key isSelect, while
     * its accessors are named isSelect and setSelect.
     */
    public boolean isSelect;

    public String getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(String earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public String getDecorateCompanyCode() {
        return decorateCompanyCode;
    }

    public void setDecorateCompanyCode(String decorateCompanyCode) {
        this.decorateCompanyCode = decorateCompanyCode;
    }

    public String getDesignerCode() {
        return designerCode;
    }

    public void setDesignerCode(String designerCode) {
        this.designerCode = designerCode;
    }

    public OrderGoodsEntity getGoods() {
        return goods;
    }

    public void setGoods(OrderGoodsEntity goods) {
        this.goods = goods;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this entity. The result is null when no list was set.
     */
    public List<OrderGoodsEntity> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<OrderGoodsEntity> goodList) {
        this.goodList = goodList;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStransferStage() {
        return stransferStage;
    }

    public void setStransferStage(String stransferStage) {
        this.stransferStage = stransferStage;
    }

    public String getDrpOrderId() {
        return drpOrderId;
    }

    public void setDrpOrderId(String drpOrderId) {
        this.drpOrderId = drpOrderId;
    }

    public String getDrpStage() {
        return drpStage;
    }

    public void setDrpStage(String drpStage) {
        this.drpStage = drpStage;
    }

    public String getDrpStageName() {
        return drpStageName;
    }

    public void setDrpStageName(String drpStageName) {
        this.drpStageName = drpStageName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCluesId() {
        return cluesId;
    }

    public void setCluesId(int cluesId) {
        this.cluesId = cluesId;
    }

    /**
     * Maps null to an empty string so callers can show or concatenate the name without a null
     * check. An empty or blank value is returned as it is.
     */
    public String getCluesName() {
        return cluesName == null ? "" : cluesName;
    }

    public void setCluesName(String cluesName) {
        this.cluesName = cluesName;
    }

    public String getCluesSalesmanName() {
        return cluesSalesmanName;
    }

    public void setCluesSalesmanName(String cluesSalesmanName) {
        this.cluesSalesmanName = cluesSalesmanName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getDecorateCompanyName() {
        return decorateCompanyName;
    }

    public void setDecorateCompanyName(String decorateCompanyName) {
        this.decorateCompanyName = decorateCompanyName;
    }

    /**
     * Applies the same null-to-empty rule as getCluesName, but the field itself may still be null.
     */
    public String getDesignerName() {
        return designerName == null ? "" : designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getDesignerPhone() {
        return designerPhone;
    }

    public void setDesignerPhone(String designerPhone) {
        this.designerPhone = designerPhone;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public String getIsAutoAudit() {
        return isAutoAudit;
    }

    public void setIsAutoAudit(String isAutoAudit) {
        this.isAutoAudit = isAutoAudit;
    }

    public String getIsToDrp() {
        return isToDrp;
    }

    public void setIsToDrp(String isToDrp) {
        this.isToDrp = isToDrp;
    }

    public String getToDrpMsg() {
        return toDrpMsg;
    }

    public void setToDrpMsg(String toDrpMsg) {
        this.toDrpMsg = toDrpMsg;
    }

    /**
     * Returns the value whichever of the two accepted JSON keys supplied it; the getter cannot
     * tell which key that was.
     */
    public String getOrderCreatetime() {
        return orderCreatetime;
    }

    public void setOrderCreatetime(String orderCreatetime) {
        this.orderCreatetime = orderCreatetime;
    }

    /**
     * Null becomes "0": a record whose orderNum was never set gives "0" here, while the field
     * itself reads null. Only null is replaced, so "" passes through unchanged and would fail a
     * later Integer.parseInt.
     */
    public String getOrderNum() {
        return orderNum == null ? "0" : orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderStage() {
        return orderStage;
    }

    public void setOrderStage(String orderStage) {
        this.orderStage = orderStage;
    }

    public String getOrderStageName() {
        return orderStageName;
    }

    public void setOrderStageName(String orderStageName) {
        this.orderStageName = orderStageName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Applies the same null-to-"0" default as getOrderNum.
     */
    public String getStageNum() {
        return stageNum == null ? "0" : stageNum;
    }

    public void setStageNum(String stageNum) {
        this.stageNum = stageNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Applies the same null-to-"0" rule. getOrderNum, getStageNum and this getter are the only
     * ones that default to "0".
     */
    public String getTransferNum() {
        return transferNum == null ? "0" : transferNum;
    }

    public void setTransferNum(String transferNum) {
        this.transferNum = transferNum;
    }
}
