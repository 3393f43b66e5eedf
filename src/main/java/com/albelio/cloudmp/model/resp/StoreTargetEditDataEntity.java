/*
 * Holds one row of target figures: chargeUesr code, id and name, a start and end time, several
 * counts, two proportions, sales amount, goods count and unit price, plus region, company and
 * revision details. Every field is a String and every accessor only reads or assigns it, so null
 * passes straight through and no figure is parsed or checked. StoreTargetEditStoreEntity keeps a
 * list of these rows in its chargeCompleteDtoList. Unlike that class, these getters do not replace
 * null with an empty string.
 */
package com.albelio.cloudmp.model.resp;

public class StoreTargetEditDataEntity {

    /**
     * Three separate strings; nothing ties code, id and name together, so updating one leaves the
     * others as they were.
     */
    public String chargeUesrCode;
    public String chargeUesrId;
    public String chargeUesrName;
    /**
     * startTime and endTime are unparsed strings; no check ensures that either is set or that
     * start precedes end.
     */
    public String startTime;
    public String endTime;
    public String dataTargetCode;
    /**
     * Counts are kept as text, so summing them needs parsing, and Integer.parseInt throws
     * NumberFormatException on null, empty or non-numeric values.
     */
    public String intoStoresNums;
    public String cluesNums;
    public String designNums;
    public String buryPipeNums;
    public String dealNums;
    /**
     * storeOrgId is a String here but an int in StoreTargetEditStoreEntity, so copying between the
     * two needs a parse in one direction and a conversion to text in the other.
     */
    public String storeOrgId;
    public String regionName;
    public String regionCode;
    public String companyName;
    public String companyId;
    public String marketDateId;
    /**
     * dateType and dateValue are stored side by side with no check that they agree with startTime
     * and endTime.
     */
    public String dateType;
    public String dateValue;
    /**
     * Proportions are strings with no range or format check; both 50 and 0.5 are accepted as they
     * are.
     */
    public String drainageCluesProportion;
    public String stockCluesProportion;
    /**
     * salesAmount, goodsCount and unitPrice are independent: with salesAmount 1000 and goodsCount
     * 4, unitPrice can still hold any value, not only 250.
     */
    public String salesAmount;
    public String goodsCount;
    public String unitPrice;
    public String remark;
    /**
     * reviseName and reviseTime are set by the caller; no setter here updates them when other
     * fields change.
     */
    public String reviseName;
    public String reviseTime;
    public String id;

    /**
     * Getters return each field exactly as stored, so null comes back as null.
     */
    public String getBuryPipeNums() {
        return buryPipeNums;
    }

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
        return cluesNums;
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
        return dealNums;
    }

    public String getDesignNums() {
        return designNums;
    }

    public String getDrainageCluesProportion() {
        return drainageCluesProportion;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getId() {
        return id;
    }

    public String getIntoStoresNums() {
        return intoStoresNums;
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
        return salesAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStockCluesProportion() {
        return stockCluesProportion;
    }

    public String getStoreOrgId() {
        return storeOrgId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    /**
     * Setters assign without validation, and the order of calls does not matter because no field
     * depends on another.
     */
    public void setBuryPipeNums(String buryPipeNums) {
        this.buryPipeNums = buryPipeNums;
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

    public void setDrainageCluesProportion(String drainageCluesProportion) {
        this.drainageCluesProportion = drainageCluesProportion;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setStoreOrgId(String storeOrgId) {
        this.storeOrgId = storeOrgId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
