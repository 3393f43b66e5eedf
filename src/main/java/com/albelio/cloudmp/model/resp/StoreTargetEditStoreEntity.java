/*
 * Holds one store-level row of target figures, with the same figure, time, region and revision
 * fields as StoreTargetEditDataEntity, plus storeCode, storeName, an isExpand flag and
 * chargeCompleteDtoList, a list of StoreTargetEditDataEntity rows. Getters for the count,
 * proportion and amount fields turn null into an empty string, while the other getters return
 * their fields unchanged. Fields are public, so code that reads them directly still sees null
 * where the getters would give an empty string.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class StoreTargetEditStoreEntity {

    public String chargeUesrCode;
    public String chargeUesrId;
    public String chargeUesrName;
    public String startTime;
    public String endTime;
    public String dataTargetCode;
    public String intoStoresNums;
    public String cluesNums;
    public String designNums;
    public String buryPipeNums;
    public String dealNums;
    public String storeCode;
    public String storeName;
    /**
     * An int defaulting to 0, unlike the String storeOrgId in StoreTargetEditDataEntity.
     */
    public int storeOrgId;
    public String regionName;
    public String regionCode;
    public String companyName;
    public String companyId;
    public String marketDateId;
    public String dateType;
    public String dateValue;
    public String drainageCluesProportion;
    public String stockCluesProportion;
    public String salesAmount;
    public String goodsCount;
    public String unitPrice;
    public String remark;
    public String reviseName;
    public String reviseTime;
    public String id;

    /**
     * Defaults to false. The accessors isExpand and setExpand give a bean property named expand,
     * while the public field is named isExpand, so field-based and accessor-based binding use
     * different names for the same value.
     */
    public boolean isExpand;

    /**
     * Null until set; the setter keeps the caller's list and the getter returns that same
     * reference, so changes made through either side are shared.
     */
    public List<StoreTargetEditDataEntity> chargeCompleteDtoList;

    /**
     * Maps null to an empty string: with buryPipeNums null this returns "", and with "12" it
     * returns "12"; the stored field itself stays null.
     */
    public String getBuryPipeNums() {
        return buryPipeNums == null ? "" : buryPipeNums;
    }

    public List<StoreTargetEditDataEntity> getChargeCompleteDtoList() {
        return chargeCompleteDtoList;
    }

    /**
     * Returns null unchanged; only the count, proportion and amount getters substitute an empty
     * string.
     */
    public String getChargeUesrCode() {
        return chargeUesrCode;
    }

    public String getChargeUesrId() {
        return chargeUesrId;
    }

    public String getChargeUesrName() {
        return chargeUesrName;
    }

    public String getCluesNums() {
        return cluesNums == null ? "" : cluesNums;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDataTargetCode() {
        return dataTargetCode;
    }

    public String getDateType() {
        return dateType;
    }

    public String getDateValue() {
        return dateValue;
    }

    public String getDealNums() {
        return dealNums == null ? "" : dealNums;
    }

    public String getDesignNums() {
        return designNums == null ? "" : designNums;
    }

    public String getDrainageCluesProportion() {
        return drainageCluesProportion == null ? "" : drainageCluesProportion;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsCount() {
        // An empty result is not numeric: Integer.parseInt on the "" returned for a missing
        // goodsCount throws NumberFormatException, so callers that compute with it must treat
        // empty as absent.
        return goodsCount == null ? "" : goodsCount;
    }

    public String getId() {
        return id;
    }

    public String getIntoStoresNums() {
        return intoStoresNums == null ? "" : intoStoresNums;
    }

    public String getMarketDateId() {
        return marketDateId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRemark() {
        return remark;
    }

    public String getReviseName() {
        return reviseName;
    }

    public String getReviseTime() {
        return reviseTime;
    }

    public String getSalesAmount() {
        // salesAmount gets the same null-to-empty mapping, and it is not derived from goodsCount
        // or unitPrice.
        return salesAmount == null ? "" : salesAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStockCluesProportion() {
        return stockCluesProportion == null ? "" : stockCluesProportion;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreOrgId() {
        return storeOrgId;
    }

    public String getUnitPrice() {
        return unitPrice == null ? "" : unitPrice;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Setters store null as given, and the null-to-empty mapping happens only on read, so a
     * get-then-set round trip turns a null field into an empty string.
     */
    public void setBuryPipeNums(String buryPipeNums) {
        this.buryPipeNums = buryPipeNums;
    }

    public void setChargeCompleteDtoList(List<StoreTargetEditDataEntity> chargeCompleteDtoList) {
        this.chargeCompleteDtoList = chargeCompleteDtoList;
    }

    public void setChargeUesrCode(String chargeUesrCode) {
        this.chargeUesrCode = chargeUesrCode;
    }

    public void setChargeUesrId(String chargeUesrId) {
        this.chargeUesrId = chargeUesrId;
    }

    public void setChargeUesrName(String chargeUesrName) {
        this.chargeUesrName = chargeUesrName;
    }

    public void setCluesNums(String cluesNums) {
        this.cluesNums = cluesNums;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDataTargetCode(String dataTargetCode) {
        this.dataTargetCode = dataTargetCode;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setDealNums(String dealNums) {
        this.dealNums = dealNums;
    }

    public void setDesignNums(String designNums) {
        this.designNums = designNums;
    }

    /**
     * Proportion setters accept any string; the matching getters only guard against null.
     */
    public void setDrainageCluesProportion(String drainageCluesProportion) {
        this.drainageCluesProportion = drainageCluesProportion;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The parameter expand writes the isExpand field; this setter pairs with isExpand() rather
     * than with a setIsExpand method.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntoStoresNums(String intoStoresNums) {
        this.intoStoresNums = intoStoresNums;
    }

    public void setMarketDateId(String marketDateId) {
        this.marketDateId = marketDateId;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReviseName(String reviseName) {
        this.reviseName = reviseName;
    }

    public void setReviseTime(String reviseTime) {
        this.reviseTime = reviseTime;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStockCluesProportion(String stockCluesProportion) {
        this.stockCluesProportion = stockCluesProportion;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Takes an int, so a String storeOrgId from StoreTargetEditDataEntity must be parsed before it
     * can be passed here.
     */
    public void setStoreOrgId(int storeOrgId) {
        this.storeOrgId = storeOrgId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
