/*
 * Holds an examination record and a customer record as plain mutable objects with no logic of
 * their own. The outer class pairs one of each, and each is a static nested class. Every field is
 * public and also has a getter and setter that read or write it directly, so both paths reach the
 * same value. No method validates, copies or derives anything. Numbers that arrive as text stay
 * text, an unset reference field is null, and an unset int is 0.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class KitchenCheckDetailResp {
    /**
     * Null until set, since no constructor or initializer creates one, so readers must check it
     * before reaching into its fields.
     */
    public CluesExaminationDetailDTOBean cluesExaminationDetailDTO;
    /**
     * Set independently of the field above, so nothing keeps the two records tied to the same
     * clue. The customer bean carries no id of its own to compare against the examination's
     * cluesId.
     */
    public QueryUserCluesByCluesIdOutDTOBean queryUserCluesByCluesIdOutDTO;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this response.
     */
    public CluesExaminationDetailDTOBean getCluesExaminationDetailDTO() {
        return cluesExaminationDetailDTO;
    }

    public QueryUserCluesByCluesIdOutDTOBean getQueryUserCluesByCluesIdOutDTO() {
        return queryUserCluesByCluesIdOutDTO;
    }

    public void setCluesExaminationDetailDTO(CluesExaminationDetailDTOBean cluesExaminationDetailDTO) {
        this.cluesExaminationDetailDTO = cluesExaminationDetailDTO;
    }

    /**
     * Replaces the reference without copying, and passing null clears it.
     */
    public void setQueryUserCluesByCluesIdOutDTO(QueryUserCluesByCluesIdOutDTOBean queryUserCluesByCluesIdOutDTO) {
        this.queryUserCluesByCluesIdOutDTO = queryUserCluesByCluesIdOutDTO;
    }

    /**
     * Customer and location details held as strings only. Each place level (province, city,
     * county, village) appears twice, as an id and as a display name, and the setters keep no link
     * between the two, so changing an id leaves its name stale unless both are set.
     */
    public static class QueryUserCluesByCluesIdOutDTOBean {
        /**
         * Free-text address, stored apart from the structured place fields below; nothing derives
         * one from the other.
         */
        public String address;
        public String cityId;
        public String cityName;
        public String cluesSource;
        public String cluesSourceId;
        public String countyId;
        public String countyName;
        public String customerName;
        public String customerPhone;
        /**
         * gender and genderId, like houseType and houseTypeId, form a label and code pair that
         * callers must update together.
         */
        public String gender;
        public String genderId;
        public String houseType;
        public String houseTypeId;
        public String provinceId;
        public String provinceName;
        public String villageId;
        public String villageName;

        /**
         * Plain field reads; each returns null when the field was never set.
         */
        public String getAddress() {
            return address;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCluesSource() {
            return cluesSource;
        }

        public String getCluesSourceId() {
            return cluesSourceId;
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

        public String getGender() {
            return gender;
        }

        public String getGenderId() {
            return genderId;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getHouseTypeId() {
            return houseTypeId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getVillageId() {
            return villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        /**
         * Setters accept any string, including null or empty, with no trimming or format check, so
         * customerPhone in particular is stored exactly as given.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCluesSource(String cluesSource) {
            this.cluesSource = cluesSource;
        }

        public void setCluesSourceId(String cluesSourceId) {
            this.cluesSourceId = cluesSourceId;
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

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGenderId(String genderId) {
            this.genderId = genderId;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public void setHouseTypeId(String houseTypeId) {
            this.houseTypeId = houseTypeId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setVillageId(String villageId) {
            this.villageId = villageId;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }
    }

    /**
     * Examination results. Ints hold counts, ids and flags, while readings, picture references and
     * most codes are strings. Every int defaults to 0 when unset, so a 0 flag or id cannot be told
     * apart from a missing value.
     */
    public static class CluesExaminationDetailDTOBean {
        /**
         * The code and name pairs (abnormalGoods, goodsType, equipmentType, cookersBlowPoint,
         * heaterBlowPoint) are independent fields, so setting a code does not refresh its name.
         */
        public String abnormalGoods;
        public String abnormalGoodsName;
        /**
         * checkCount is a plain int with no bound; nothing here increments it or ties it to
         * recheckFlag.
         */
        public int checkCount;

        /**
         * Before and after values come in picture and speed pairs held as strings. Comparing the
         * two speeds needs parsing first, for example with Double.parseDouble, which throws
         * NumberFormatException on non-numeric text.
         */
        public String cleanHoodAfterPic;
        public String cleanHoodAfterSpeed;
        public String cleanHoodBeforePic;
        public String cleanHoodBeforeSpeed;

        /**
         * An int here, whereas MemberLinkClueEntity keeps its clue id as a String, so matching the
         * two needs a conversion such as String.valueOf(cluesId).
         */
        public int cluesId;

        /**
         * The three blow flags (cookers, heater, meter) and waterEquipmentFlag are ints compared
         * by value. hoodOutPeriodFlag below is a String and must be compared with equals, not ==.
         */
        public int cookersBlowFlag;
        public String cookersBlowPoint;
        public String cookersBlowPointName;

        public String equipmentType;
        public String equipmentTypeName;

        /**
         * formaldehydeValue, tdsValue and tvocValue are kept as strings, so any threshold check
         * must parse them first and decide what to do when one is null.
         */
        public String formaldehydeValue;
        public String goodsType;
        public String goodsTypeName;

        public int heaterBlowFlag;
        public String heaterBlowPoint;
        public String heaterBlowPointName;

        public String hoodOutPeriodFlag;
        public String hoodUsedAge;
        public int id;
        public int meterBlowFlag;
        public String outPeriod;
        /**
         * Has no initializer, so this list is null until set, unlike the lists in MailListEntity
         * that start empty; iterate only after a null check.
         */
        public List<PictureMarketingListEntity> pictureMarketingList;
        public String rangeHoodWindSpeed;
        public int recheckFlag;
        public String suggest;
        public String tdsValue;
        public String tvocValue;
        public String useEquipmentDuration;
        public int waterEquipmentFlag;

        public String getAbnormalGoods() {
            return abnormalGoods;
        }

        public String getAbnormalGoodsName() {
            return abnormalGoodsName;
        }

        /**
         * Returns 0 both for an explicit zero and when the value was never set.
         */
        public int getCheckCount() {
            return checkCount;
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

        public int getCluesId() {
            return cluesId;
        }

        public int getCookersBlowFlag() {
            return cookersBlowFlag;
        }

        public String getCookersBlowPoint() {
            return cookersBlowPoint;
        }

        public String getCookersBlowPointName() {
            return cookersBlowPointName;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public String getEquipmentTypeName() {
            return equipmentTypeName;
        }

        public String getFormaldehydeValue() {
            return formaldehydeValue;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public int getHeaterBlowFlag() {
            return heaterBlowFlag;
        }

        public String getHeaterBlowPoint() {
            return heaterBlowPoint;
        }

        public String getHeaterBlowPointName() {
            return heaterBlowPointName;
        }

        public String getHoodOutPeriodFlag() {
            return hoodOutPeriodFlag;
        }

        public String getHoodUsedAge() {
            return hoodUsedAge;
        }

        public int getId() {
            return id;
        }

        public int getMeterBlowFlag() {
            return meterBlowFlag;
        }

        public String getOutPeriod() {
            return outPeriod;
        }

        /**
         * Hands back the live list, so callers that add or remove items change this bean's
         * contents.
         */
        public List<PictureMarketingListEntity> getPictureMarketingList() {
            return pictureMarketingList;
        }

        public String getRangeHoodWindSpeed() {
            return rangeHoodWindSpeed;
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

        public String getUseEquipmentDuration() {
            return useEquipmentDuration;
        }

        public int getWaterEquipmentFlag() {
            return waterEquipmentFlag;
        }

        /**
         * No setter checks its input or updates a paired field.
         */
        public void setAbnormalGoods(String abnormalGoods) {
            this.abnormalGoods = abnormalGoods;
        }

        public void setAbnormalGoodsName(String abnormalGoodsName) {
            this.abnormalGoodsName = abnormalGoodsName;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public void setCleanHoodAfterPic(String cleanHoodAfterPic) {
            this.cleanHoodAfterPic = cleanHoodAfterPic;
        }

        public void setCleanHoodAfterSpeed(String cleanHoodAfterSpeed) {
            this.cleanHoodAfterSpeed = cleanHoodAfterSpeed;
        }

        public void setCleanHoodBeforePic(String cleanHoodBeforePic) {
            this.cleanHoodBeforePic = cleanHoodBeforePic;
        }

        public void setCleanHoodBeforeSpeed(String cleanHoodBeforeSpeed) {
            this.cleanHoodBeforeSpeed = cleanHoodBeforeSpeed;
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

        public void setCookersBlowPointName(String cookersBlowPointName) {
            this.cookersBlowPointName = cookersBlowPointName;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public void setEquipmentTypeName(String equipmentTypeName) {
            this.equipmentTypeName = equipmentTypeName;
        }

        public void setFormaldehydeValue(String formaldehydeValue) {
            this.formaldehydeValue = formaldehydeValue;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public void setHeaterBlowFlag(int heaterBlowFlag) {
            this.heaterBlowFlag = heaterBlowFlag;
        }

        public void setHeaterBlowPoint(String heaterBlowPoint) {
            this.heaterBlowPoint = heaterBlowPoint;
        }

        public void setHeaterBlowPointName(String heaterBlowPointName) {
            this.heaterBlowPointName = heaterBlowPointName;
        }

        public void setHoodOutPeriodFlag(String hoodOutPeriodFlag) {
            this.hoodOutPeriodFlag = hoodOutPeriodFlag;
        }

        public void setHoodUsedAge(String hoodUsedAge) {
            this.hoodUsedAge = hoodUsedAge;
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

        /**
         * Stores the caller's list reference, so later edits to that list show through this bean.
         */
        public void setPictureMarketingList(List<PictureMarketingListEntity> pictureMarketingList) {
            this.pictureMarketingList = pictureMarketingList;
        }

        public void setRangeHoodWindSpeed(String rangeHoodWindSpeed) {
            this.rangeHoodWindSpeed = rangeHoodWindSpeed;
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

        public void setUseEquipmentDuration(String useEquipmentDuration) {
            this.useEquipmentDuration = useEquipmentDuration;
        }

        public void setWaterEquipmentFlag(int waterEquipmentFlag) {
            this.waterEquipmentFlag = waterEquipmentFlag;
        }
    }
}
