/*
 * Carries the data of one check record as a mutable request object: location, customer, readings,
 * pictures and follow-up notes. Every value except pictureMarketingList is a String, so numeric
 * readings, flags and times travel as text, and nothing here parses, range-checks or normalises
 * them. Each field is public and also has a plain getter and setter that read or write it
 * directly, so callers may use either path and see the same value. A new instance starts with
 * every field null, and whatever fills it decides which values are present.
 */
package com.albelio.cloudmp.model.req;

import com.albelio.cloudmp.model.resp.PictureMarketingListEntity;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field must be
 * filled after creation, either directly or through the setters below.
 */
public class AddOrEditKitchenCheckReq {
    /**
     * Stored as one String with no format applied by this class; it stays null until set.
     */
    public String   abnormalGoods;
    /**
     * 详细地址
     */
    public String   address;
    /**
     * Kept as text although named as a count; no conversion to a number happens here, so a
     * non-numeric string is accepted unchanged.
     */
    public String   checkCount;
    /**
     * 城市Id
     */
    public String   cityId;
    /**
     * 城市名
     */
    public String   cityName;
    /**
     * 清洗后风压图片
     */
    public String   cleanHoodAfterPic;
    /**
     * 清洗后风压值
     */
    public String   cleanHoodAfterSpeed;
    /**
     * 清洗前风压图片
     */
    public String   cleanHoodBeforePic;
    /**
     * 清洗前风压值
     */
    public String   cleanHoodBeforeSpeed;
    /**
     * cluesId and cluesSource are two independent Strings; neither setter looks at the other, so
     * one can be set while the other stays null.
     */
    public String   cluesId;
    public String   cluesSource;
    /**
     * 燃气灶是否吹气
     */
    public String   cookersBlowFlag;
    /**
     * 燃气灶吹气位置
     */
    public String   cookersBlowPoint;
    /**
     * 区县Id
     */
    public String   countyId;
    /**
     * 区县名
     */
    public String   countyName;
    /**
     * 客户姓名
     */
    public String   customerName;
    /**
     * 客户电话
     */
    public String   customerPhone;
    /**
     * equipmentType and goodsType are separate fields, and this class enforces no link between
     * them.
     */
    public String   equipmentType;
    /**
     * 甲醛值
     */
    public String   formaldehydeValue;
    /**
     * 性别
     */
    public String   gender;
    /**
     * 商品类型
     */
    public String   goodsType;
    /**
     * 热水器是否吹气
     */
    public String   heaterBlowFlag;
    /**
     * 热水器吹气位置
     */
    public String   heaterBlowPoint;
    /**
     * 油烟外排时长是否异常
     */
    public String   hoodOutPeriodFlag;
    /**
     * 油烟机使用年限
     */
    public String   hoodUsedAge;
    /**
     * 检测Id
     */
    public String   id;
    /**
     * Unlike cookersBlowFlag and heaterBlowFlag, this flag has no matching point field here, so
     * this class has nowhere to record a position for it.
     */
    public String   meterBlowFlag;
    /**
     * 订单id
     */
    public String   orderId;
    /**
     * 油烟机外排时长
     */
    public String   outPeriod;
    /**
     * 营销图片
     */
    public List<PictureMarketingListEntity> pictureMarketingList;
    /**
     * 省份Id
     */
    public String   provinceId;
    /**
     * 省份名
     */
    public String   provinceName;
    /**
     * 油烟机排烟风速
     */
    public String   rangeHoodWindSpeed;
    /**
     * 是否可以重新检测
     */
    public String   recheckFlag;
    /**
     * 总结备注
     */
    public String   remark;
    /**
     * 修改人姓名
     */
    public String   reviseName;
    /**
     * 修改时间
     */
    public String   reviseTime;
    /**
     * 优化建议
     */
    public String   suggest;
    /**
     * Tds浓度值
     */
    public String   tdsValue;
    /**
     * TVOC浓度值
     */
    public String   tvocValue;
    /**
     * 检测类型
     */
    public String   type;
    /**
     * 设备使用时长
     */
    public String   useEquipmentDuration;
    /**
     * 地址类型
     */
    public String   userAddressType;
    /**
     * 村Id
     */
    public String   villageId;
    /**
     * 净水设备是否异常
     */
    public String   waterEquipmentFlag;

    /**
     * Getters return the stored field as it is, with no default substituted, so an unset field
     * comes back as null and callers must check for it.
     */
    public String getAbnormalGoods() {
        return abnormalGoods;
    }

    public String getAddress() {
        return address;
    }

    public String getCheckCount() {
        return checkCount;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCleanHoodAfterPic() {
        return cleanHoodAfterPic;
    }

    public String getCleanHoodAfterSpeed() {
        return cleanHoodAfterSpeed;
    }

    public String getCleanHoodBeforePic() {
        return cleanHoodBeforePic;
    }

    public String getCleanHoodBeforeSpeed() {
        return cleanHoodBeforeSpeed;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getCluesSource() {
        return cluesSource;
    }

    public String getCookersBlowFlag() {
        return cookersBlowFlag;
    }

    public String getCookersBlowPoint() {
        return cookersBlowPoint;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getFormaldehydeValue() {
        return formaldehydeValue;
    }

    public String getGender() {
        return gender;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getHeaterBlowFlag() {
        return heaterBlowFlag;
    }

    public String getHeaterBlowPoint() {
        return heaterBlowPoint;
    }

    public String getHoodOutPeriodFlag() {
        return hoodOutPeriodFlag;
    }

    public String getHoodUsedAge() {
        return hoodUsedAge;
    }

    public String getId() {
        return id;
    }

    public String getMeterBlowFlag() {
        return meterBlowFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOutPeriod() {
        return outPeriod;
    }

    /**
     * Returns the same List object that the setter stored or a caller assigned, not a copy, so
     * changes made through the returned list are seen by every holder of this request.
     */
    public List<PictureMarketingListEntity> getPictureMarketingList() {
        return pictureMarketingList;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Wind-speed readings come back as the stored text; no number conversion happens, so comparing
     * readings needs parsing by the caller, and a non-numeric string would fail at that step
     * rather than here.
     */
    public String getRangeHoodWindSpeed() {
        return rangeHoodWindSpeed;
    }

    /**
     * The flag is a String, not a boolean, so any text, including an empty string, is kept;
     * interpreting it is left to the reader.
     */
    public String getRecheckFlag() {
        return recheckFlag;
    }

    public String getRemark() {
        return remark;
    }

    public String getReviseName() {
        return reviseName;
    }

    /**
     * reviseTime is plain text; no date parsing or format check occurs, so its layout is whatever
     * the setter received.
     */
    public String getReviseTime() {
        return reviseTime;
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

    public String getUseEquipmentDuration() {
        return useEquipmentDuration;
    }

    public String getUserAddressType() {
        return userAddressType;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getWaterEquipmentFlag() {
        return waterEquipmentFlag;
    }

    /**
     * Setters assign the argument straight to the field with no trimming, null check or
     * validation; since the fields are also public, a direct assignment has exactly the same
     * effect.
     */
    public void setAbnormalGoods(String abnormalGoods) {
        this.abnormalGoods = abnormalGoods;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckCount(String checkCount) {
        this.checkCount = checkCount;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Picture fields like this one are single Strings, separate from the pictureMarketingList
     * list.
     */
    public void setCleanHoodAfterPic(String cleanHoodAfterPic) {
        this.cleanHoodAfterPic = cleanHoodAfterPic;
    }

    public void setCleanHoodAfterSpeed(String cleanHoodAfterSpeed) {
        this.cleanHoodAfterSpeed = cleanHoodAfterSpeed;
    }

    public void setCleanHoodBeforePic(String cleanHoodBeforePic) {
        this.cleanHoodBeforePic = cleanHoodBeforePic;
    }

    /**
     * The before and after readings are set independently; nothing here requires both or compares
     * them.
     */
    public void setCleanHoodBeforeSpeed(String cleanHoodBeforeSpeed) {
        this.cleanHoodBeforeSpeed = cleanHoodBeforeSpeed;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setCluesSource(String cluesSource) {
        this.cluesSource = cluesSource;
    }

    public void setCookersBlowFlag(String cookersBlowFlag) {
        this.cookersBlowFlag = cookersBlowFlag;
    }

    public void setCookersBlowPoint(String cookersBlowPoint) {
        this.cookersBlowPoint = cookersBlowPoint;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * The phone number is stored as given, without format or length checks.
     */
    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setFormaldehydeValue(String formaldehydeValue) {
        this.formaldehydeValue = formaldehydeValue;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setHeaterBlowFlag(String heaterBlowFlag) {
        this.heaterBlowFlag = heaterBlowFlag;
    }

    public void setHeaterBlowPoint(String heaterBlowPoint) {
        this.heaterBlowPoint = heaterBlowPoint;
    }

    public void setHoodOutPeriodFlag(String hoodOutPeriodFlag) {
        this.hoodOutPeriodFlag = hoodOutPeriodFlag;
    }

    public void setHoodUsedAge(String hoodUsedAge) {
        this.hoodUsedAge = hoodUsedAge;
    }

    /**
     * id is a String like the rest; leaving it unset or setting it to null is not rejected here.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMeterBlowFlag(String meterBlowFlag) {
        this.meterBlowFlag = meterBlowFlag;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOutPeriod(String outPeriod) {
        this.outPeriod = outPeriod;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later edits to that list
     * by the caller also change this request; passing null clears it.
     */
    public void setPictureMarketingList(List<PictureMarketingListEntity> pictureMarketingList) {
        this.pictureMarketingList = pictureMarketingList;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRangeHoodWindSpeed(String rangeHoodWindSpeed) {
        this.rangeHoodWindSpeed = rangeHoodWindSpeed;
    }

    public void setRecheckFlag(String recheckFlag) {
        this.recheckFlag = recheckFlag;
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

    public void setUserAddressType(String userAddressType) {
        this.userAddressType = userAddressType;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each value is set in
     * its own statement.
     */
    public void setWaterEquipmentFlag(String waterEquipmentFlag) {
        this.waterEquipmentFlag = waterEquipmentFlag;
    }
}
