/*
 * Holds one interaction record keyed by id and cluesId: counts, int flags, measured values kept as
 * text, and free-text notes, all in public fields with matching accessors. Setters assign the
 * field directly and getters return it. Several String fields are exposed through getters declared
 * to return Object, so callers must cast before using String methods. No value is parsed or
 * validated here.
 */
package com.albelio.cloudmp.model.resp;

public class UserInteractionResp {

     /**
      * id: 54
      * cluesId: 68735
      * checkCount: 6
      * abnormalGoods:
      * recheckFlag: 0
      * suggest: chuju
      * formaldehydeValue: 101
      * tvocValue: 100
      * outPeriod:
      * goodsType:
      * type:
      * createdDate: 2018-08-11 20:01:18
      * customerName: aaa
      * equipmentType:
      * useEquipmentDuration:
      * heaterBlowFlag: 0
      * heaterBlowPoint: sad
      * cookersBlowFlag: 0
      * cookersBlowPoint: sda
      * meterBlowFlag: 0
      * waterEquipmentFlag: 0
      * tdsValue: CC
      */

    public int id;
    /**
     * cluesId and checkCount are ints (68735 and 6 in the sample) and read 0 until set.
     */
    public int cluesId;
    public int checkCount;
    public String abnormalGoods;
    /**
     * recheckFlag and the other *Flag fields hold 0 in the sample. The class does not restrict
     * them to 0 or 1, so any int passes through.
     */
    public int recheckFlag;
    public String suggest;
    /**
     * formaldehydeValue and tvocValue are strings, although the sample values 101 and 100 are
     * numbers. Comparing them numerically needs Integer.parseInt, which throws
     * NumberFormatException on empty text.
     */
    public String formaldehydeValue;
    public String tvocValue;
    public String outPeriod;
    public String goodsType;
    public String type;
    public String createdDate;
    public String customerName;
    public String equipmentType;
    public String useEquipmentDuration;
    public int heaterBlowFlag;
    /**
     * heaterBlowPoint and cookersBlowPoint are free text, each paired with the int flag declared
     * just before it.
     */
    public String heaterBlowPoint;
    public int cookersBlowFlag;
    public String cookersBlowPoint;
    public int meterBlowFlag;
    public int waterEquipmentFlag;
    /**
     * tdsValue holds a non-numeric value in the sample, so code cannot assume it parses as a
     * number.
     */
    public String tdsValue;

    /**
     * Declared to return Object although the field is a String. Callers get the same reference and
     * must cast it to String; the same applies to the other Object-typed getters below.
     */
    public Object getAbnormalGoods() {
        return abnormalGoods;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public int getCluesId() {
        return cluesId;
    }

    public int getCookersBlowFlag() {
        return cookersBlowFlag;
    }

    public Object getCookersBlowPoint() {
        return cookersBlowPoint;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Object getEquipmentType() {
        return equipmentType;
    }

    public String getFormaldehydeValue() {
        return formaldehydeValue;
    }

    public Object getGoodsType() {
        return goodsType;
    }

    public int getHeaterBlowFlag() {
        return heaterBlowFlag;
    }

    public Object getHeaterBlowPoint() {
        return heaterBlowPoint;
    }

    public int getId() {
        return id;
    }

    public int getMeterBlowFlag() {
        return meterBlowFlag;
    }

    public Object getOutPeriod() {
        return outPeriod;
    }

    public int getRecheckFlag() {
        return recheckFlag;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTdsValue() {
        return tdsValue;
    }

    public String getTvocValue() {
        return tvocValue;
    }

    public String getType() {
        return type;
    }

    public Object getUseEquipmentDuration() {
        return useEquipmentDuration;
    }

    public int getWaterEquipmentFlag() {
        return waterEquipmentFlag;
    }

    /**
     * Setters assign the given value directly, with no trimming and no null check.
     */
    public void setAbnormalGoods(String abnormalGoods) {
        this.abnormalGoods = abnormalGoods;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setCluesId(int cluesId) {
        this.cluesId = cluesId;
    }

    public void setCookersBlowFlag(int cookersBlowFlag) {
        this.cookersBlowFlag = cookersBlowFlag;
    }

    public void setCookersBlowPoint(String cookersBlowPoint) {
        this.cookersBlowPoint = cookersBlowPoint;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setFormaldehydeValue(String formaldehydeValue) {
        this.formaldehydeValue = formaldehydeValue;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setHeaterBlowFlag(int heaterBlowFlag) {
        this.heaterBlowFlag = heaterBlowFlag;
    }

    public void setHeaterBlowPoint(String heaterBlowPoint) {
        this.heaterBlowPoint = heaterBlowPoint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeterBlowFlag(int meterBlowFlag) {
        this.meterBlowFlag = meterBlowFlag;
    }

    public void setOutPeriod(String outPeriod) {
        this.outPeriod = outPeriod;
    }

    public void setRecheckFlag(int recheckFlag) {
        this.recheckFlag = recheckFlag;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTdsValue(String tdsValue) {
        this.tdsValue = tdsValue;
    }

    public void setTvocValue(String tvocValue) {
        this.tvocValue = tvocValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseEquipmentDuration(String useEquipmentDuration) {
        this.useEquipmentDuration = useEquipmentDuration;
    }

    public void setWaterEquipmentFlag(int waterEquipmentFlag) {
        this.waterEquipmentFlag = waterEquipmentFlag;
    }
}
