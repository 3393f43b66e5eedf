/*
 * Describes one house record in a village, covering location numbers, areas, type codes,
 * decoration, service and follow-up progress, pictures, a linked lead and remarks, as public
 * String fields whose getters and setters only store and return the reference. Several attributes
 * come in pairs of a raw field and a readable companion ending in Str or Value. The bean keeps no
 * link between the two, so whoever fills it must set both.
 */
package com.albelio.cloudmp.bean;

public class VillageInfoHouseBean {
    /**
     * The raw value sits here and its text form in buildingMaterialsStr; setting one does not
     * update the other.
     */
    public String buildingMaterials;//建筑面积国标
    public String buildingMaterialsStr;//建筑面积国标
    /**
     * buildNo, unitNo and houseNo are separate text fields; no combined address is built in this
     * class.
     */
    public String buildNo;
    public String buyBrand;//购买品牌
    /**
     * cluesId and cluesName are set independently, so a record can hold an id without a name or
     * the reverse.
     */
    public String cluesId;//线索id
    public String cluesName;//客户名称
    public String createdDate;
    /**
     * Same pairing: decorateCompanyId and decorateCompanyName are not kept in sync by the bean.
     */
    public String decorateCompanyId;//装修公司
    public String decorateCompanyName;//装修公司
    /**
     * Decoration progress is split across two raw fields plus one text form in
     * decorateProgressValue, while VillageInfoUnitBean names that text decorateProgressStr, so
     * code copying between the two classes must map the name by hand.
     */
    public String decorateProgress1;//装修进度
    public String decorateProgress2;//装修进度
    public String decorateProgressValue;//装修进度中文
    /**
     * Floor is text, so numeric ordering of floors needs parsing; compared as strings, "10" sorts
     * before "9".
     */
    public String floor;
    /**
     * Here the readable label is followLabelValue, whereas VillageInfoUnitBean calls it
     * followLabelStr.
     */
    public String followLabel;//跟进标签
    public String followLabelValue;//跟进标签中文
    /**
     * fullViewPic, housePic, picUrl and videoUrl are plain strings; nothing here checks that they
     * are URLs or resolves them.
     */
    public String fullViewPic;
    /**
     * Areas are text, so size arithmetic requires parsing and must cope with empty or non-numeric
     * values.
     */
    public String houseArea;//房屋面积
    public String houseNo;
    public String housePic;
    public String houseType;//房屋类型
    public String houseTypeValue;//房屋类型中文
    /**
     * Record id, kept as text like every other field; nothing here enforces uniqueness.
     */
    public String id;
    public String kitchenArea;//厨房面积
    public String kitchenType;//厨房类型
    public String kitchenTypeValue;//厨房类型中文
    /**
     * Held as an opaque string; this class neither generates nor checks it.
     */
    public String matchCode;//匹配码
    /**
     * createdDate and modifiedDate are unparsed text, so sorting them as strings gives time order
     * only if their format is fixed-width with the largest unit first.
     */
    public String modifiedDate;
    /**
     * ourStoreBuy holds the raw flag and ourStoreBuyValue its text; the flag is a String rather
     * than a boolean, so callers compare text.
     */
    public String ourStoreBuy;//是否本店购买
    public String ourStoreBuyValue;//是否本店购买中文
    public String picUrl;
    public String remark;//备注
    /**
     * serviceProgress and serviceProgressStr carry the same names as in VillageInfoUnitBean, so
     * these two copy across without renaming.
     */
    public String serviceProgress;//服务进度
    public String serviceProgressStr;//服务进度中文
    public String unitNo;
    public String videoUrl;
    /**
     * Ties the house to its village; it is text here, as in the other village beans.
     */
    public String villageId;//楼盘

    public String getBuildingMaterials() {
        return buildingMaterials;
    }

    public String getBuildingMaterialsStr() {
        return buildingMaterialsStr;
    }

    public String getBuildNo() {
        return buildNo;
    }

    public String getBuyBrand() {
        return buyBrand;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getCluesName() {
        return cluesName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDecorateCompanyId() {
        return decorateCompanyId;
    }

    public String getDecorateCompanyName() {
        return decorateCompanyName;
    }

    public String getDecorateProgress1() {
        return decorateProgress1;
    }

    public String getDecorateProgress2() {
        return decorateProgress2;
    }

    public String getDecorateProgressValue() {
        return decorateProgressValue;
    }

    public String getFloor() {
        return floor;
    }

    public String getFollowLabel() {
        return followLabel;
    }

    public String getFollowLabelValue() {
        return followLabelValue;
    }

    public String getFullViewPic() {
        return fullViewPic;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getHousePic() {
        return housePic;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getHouseTypeValue() {
        return houseTypeValue;
    }

    public String getId() {
        return id;
    }

    public String getKitchenArea() {
        return kitchenArea;
    }

    public String getKitchenType() {
        return kitchenType;
    }

    public String getKitchenTypeValue() {
        return kitchenTypeValue;
    }

    public String getMatchCode() {
        return matchCode;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getOurStoreBuy() {
        return ourStoreBuy;
    }

    public String getOurStoreBuyValue() {
        return ourStoreBuyValue;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceProgress() {
        return serviceProgress;
    }

    public String getServiceProgressStr() {
        return serviceProgressStr;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVillageId() {
        return villageId;
    }

    /**
     * Every setter stores the reference it is given, null included, and the matching getter
     * returns it unchanged.
     */
    public void setBuildingMaterials(String buildingMaterials) {
        this.buildingMaterials = buildingMaterials;
    }

    public void setBuildingMaterialsStr(String buildingMaterialsStr) {
        this.buildingMaterialsStr = buildingMaterialsStr;
    }

    public void setBuildNo(String buildNo) {
        this.buildNo = buildNo;
    }

    public void setBuyBrand(String buyBrand) {
        this.buyBrand = buyBrand;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setCluesName(String cluesName) {
        this.cluesName = cluesName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDecorateCompanyId(String decorateCompanyId) {
        this.decorateCompanyId = decorateCompanyId;
    }

    public void setDecorateCompanyName(String decorateCompanyName) {
        this.decorateCompanyName = decorateCompanyName;
    }

    public void setDecorateProgress1(String decorateProgress1) {
        this.decorateProgress1 = decorateProgress1;
    }

    public void setDecorateProgress2(String decorateProgress2) {
        this.decorateProgress2 = decorateProgress2;
    }

    public void setDecorateProgressValue(String decorateProgressValue) {
        this.decorateProgressValue = decorateProgressValue;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFollowLabel(String followLabel) {
        this.followLabel = followLabel;
    }

    public void setFollowLabelValue(String followLabelValue) {
        this.followLabelValue = followLabelValue;
    }

    public void setFullViewPic(String fullViewPic) {
        this.fullViewPic = fullViewPic;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setHousePic(String housePic) {
        this.housePic = housePic;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setHouseTypeValue(String houseTypeValue) {
        this.houseTypeValue = houseTypeValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKitchenArea(String kitchenArea) {
        this.kitchenArea = kitchenArea;
    }

    public void setKitchenType(String kitchenType) {
        this.kitchenType = kitchenType;
    }

    public void setKitchenTypeValue(String kitchenTypeValue) {
        this.kitchenTypeValue = kitchenTypeValue;
    }

    public void setMatchCode(String matchCode) {
        this.matchCode = matchCode;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOurStoreBuy(String ourStoreBuy) {
        this.ourStoreBuy = ourStoreBuy;
    }

    public void setOurStoreBuyValue(String ourStoreBuyValue) {
        this.ourStoreBuyValue = ourStoreBuyValue;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceProgress(String serviceProgress) {
        this.serviceProgress = serviceProgress;
    }

    public void setServiceProgressStr(String serviceProgressStr) {
        this.serviceProgressStr = serviceProgressStr;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
}
