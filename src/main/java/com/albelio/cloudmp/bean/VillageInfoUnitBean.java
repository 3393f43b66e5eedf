/*
 * Holds a shorter per-house row for a village: location numbers, decoration, follow-up and service
 * progress as raw values with text forms, plus an id, all public Strings with accessors that only
 * store and return. Its fields overlap VillageInfoHouseBean, but nothing here converts between the
 * two.
 */
package com.albelio.cloudmp.bean;

public class VillageInfoUnitBean {
    public String buildNo;
    /**
     * Two raw progress values go with one text form, decorateProgressStr; the bean neither derives
     * that text nor checks it against the raw pair.
     */
    public String decorateProgress1;
    public String decorateProgress2;
    public String decorateProgressStr;
    /**
     * followLabel keeps the code and followLabelStr its label; a null code with a filled label, or
     * the reverse, is accepted.
     */
    public String followLabel;
    public String followLabelStr;
    public String houseNo;
    /**
     * id is text; compare ids with equals, not ==, since two equal ids may be distinct String
     * objects.
     */
    public String id;
    public String serviceProgress;
    public String serviceProgressStr;
    public String unitNo;
    public String villageId;

    public String getBuildNo() {
        return buildNo;
    }

    public String getDecorateProgress1() {
        return decorateProgress1;
    }

    public String getDecorateProgress2() {
        return decorateProgress2;
    }

    public String getDecorateProgressStr() {
        return decorateProgressStr;
    }

    public String getFollowLabel() {
        return followLabel;
    }

    public String getFollowLabelStr() {
        return followLabelStr;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getId() {
        return id;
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

    public String getVillageId() {
        return villageId;
    }

    /**
     * Setters overwrite without checks, so calling one twice keeps only the last value.
     */
    public void setBuildNo(String buildNo) {
        this.buildNo = buildNo;
    }

    public void setDecorateProgress1(String decorateProgress1) {
        this.decorateProgress1 = decorateProgress1;
    }

    public void setDecorateProgress2(String decorateProgress2) {
        this.decorateProgress2 = decorateProgress2;
    }

    public void setDecorateProgressStr(String decorateProgressStr) {
        this.decorateProgressStr = decorateProgressStr;
    }

    public void setFollowLabel(String followLabel) {
        this.followLabel = followLabel;
    }

    public void setFollowLabelStr(String followLabelStr) {
        this.followLabelStr = followLabelStr;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
}
