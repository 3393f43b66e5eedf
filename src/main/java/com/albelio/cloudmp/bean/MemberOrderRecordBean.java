/*
 * Holds one member order record as Gson fills it from JSON, with a public field plus a getter and
 * setter for each value, so callers may use either path. Annotated fields read the JSON key named
 * in @SerializedName. The design-company fields near the end carry no annotation, so under Gson's
 * default naming they read keys equal to their field names. Amounts, counts, stage and the
 * distribution flag are kept as strings, so the caller must parse them before any arithmetic or
 * numeric comparison.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功能描述:会员订单
 */

public class MemberOrderRecordBean {
    /*订单阶段*/
    @SerializedName("stage")
    public String stage;
    /*订单创建时间*/
    @SerializedName("orderCreatetime")
    public String orderCreatetime;
    /*合计金额*/
    @SerializedName("goodsAmount")
    public String goodsAmount;
    /*订单当前阶段*/
    @SerializedName("stageName")
    public String stageName;
    /**
     * Read from the key "drpStageName"; a missing key leaves the field null rather than an empty
     * string.
     */
    @SerializedName("drpStageName") /*分销阶段*/
    public String drpStageName;
    /*产品列表*/
    @SerializedName("goodList")
    public List<OrderGoodsEntity> goods;
    /**
     * The list just above is filled from the key "goodList", not "goods", so a mismatch leaves it
     * null. goodsNum is held as text like goodsAmount, so a value such as "3" must be parsed
     * before counting.
     */
    @SerializedName("goodsNum")
    public String goodsNum;
    /**
     * An int, so when the key is absent Gson leaves the Java default 0, and 0 cannot be told apart
     * from a missing id.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("contactName")
    public String contactName;
    @SerializedName("contactMobile")
    public String contactMobile;
    @SerializedName("address")
    public String address;
    @SerializedName("companyName")
    public String companyName;

    @SerializedName("adviserName")
    public String adviserName;
    /**
     * Same rule as id: a missing cluesId reads back as 0.
     */
    @SerializedName("cluesId")
    public int cluesId;
    @SerializedName("cluesSalesmanName")
    public String cluesSalesmanName;
    @SerializedName("storeName")
    public String storeName;

    /**
     * 以下为设计公司相关参数
     */
    public String decorateCompanyName; //设计公司名称
    public String designerName; //设计师名称
    public String designerPhone;//设计师手机号码
    /**
     * isSelect is a plain boolean defaulting to false. Its getter is isSelect() and its setter is
     * setSelect(), so bean-style tools see a property named "select", while Gson, which works on
     * fields, uses "isSelect".
     */
    public boolean isSelect; //设计师选择

    /**
     * isToDrp is a String, not a boolean, so the caller decides which text means yes. A missing
     * key leaves it null, so check for null before calling equals on it.
     */
    public String isToDrp;/*是否是分销订单*/
    public String decorateCompanyCode;/*装饰公司code*/
    public String designerCode;/*设计师code*/
    public String decorateCompanyType;/*公司分类*/

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getOrderCreatetime() {
        return orderCreatetime;
    }

    public void setOrderCreatetime(String orderCreatetime) {
        this.orderCreatetime = orderCreatetime;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getDrpStageName() {
        return drpStageName;
    }

    public void setDrpStageName(String drpStageName) {
        this.drpStageName = drpStageName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this record.
     */
    public List<OrderGoodsEntity> getGoods() {
        return goods;
    }

    /**
     * Keeps the given reference; passing null clears the goods.
     */
    public void setGoods(List<OrderGoodsEntity> goods) {
        this.goods = goods;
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

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public int getCluesId() {
        return cluesId;
    }

    public void setCluesId(int cluesId) {
        this.cluesId = cluesId;
    }

    public String getCluesSalesmanName() {
        return cluesSalesmanName;
    }

    public void setCluesSalesmanName(String cluesSalesmanName) {
        this.cluesSalesmanName = cluesSalesmanName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDecorateCompanyName() {
        return decorateCompanyName;
    }

    public void setDecorateCompanyName(String decorateCompanyName) {
        this.decorateCompanyName = decorateCompanyName;
    }

    public String getDesignerName() {
        return designerName;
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

    /**
     * Reads the isSelect flag; it pairs with setSelect below rather than with a setIsSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIsToDrp() {
        return isToDrp;
    }

    public void setIsToDrp(String isToDrp) {
        this.isToDrp = isToDrp;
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

    public String getDecorateCompanyType() {
        return decorateCompanyType;
    }

    public void setDecorateCompanyType(String decorateCompanyType) {
        this.decorateCompanyType = decorateCompanyType;
    }
}
