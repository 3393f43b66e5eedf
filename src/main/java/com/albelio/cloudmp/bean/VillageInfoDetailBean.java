/*
 * Holds figures tied to a village id and a build number: counts, rates, a coverage figure and a
 * days-without-change value, all kept as Strings in public fields with pass-through accessors.
 */
package com.albelio.cloudmp.bean;

public class VillageInfoDetailBean {
    /**
     * Nothing here checks that this or villageId is set, so either may be null.
     */
    public String buildNo;
    public String buyCount;
    public String buyRate;
    /**
     * buyCount, startCount and totalCount repeat names from VillageInfoBean but live in a separate
     * class, so changes to one class don't reach the other.
     */
    public String coverCount;// 覆盖总数
    public String coverRate; // 覆盖率
    /**
     * Stored as text like the counts, so a caller comparing day thresholds must parse it first.
     */
    public String notModifyDay;// 超过N天未修改
    public String startCount;
    public String startRate;
    public String totalCount;// 总数
    public String villageId;

    public String getBuildNo() {
        return buildNo;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public String getBuyRate() {
        return buyRate;
    }

    public String getCoverCount() {
        return coverCount;
    }

    public String getCoverRate() {
        return coverRate;
    }

    public String getNotModifyDay() {
        return notModifyDay;
    }

    public String getStartCount() {
        return startCount;
    }

    public String getStartRate() {
        return startRate;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setBuildNo(String buildNo) {
        this.buildNo = buildNo;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyRate(String buyRate) {
        this.buyRate = buyRate;
    }

    public void setCoverCount(String coverCount) {
        this.coverCount = coverCount;
    }

    public void setCoverRate(String coverRate) {
        this.coverRate = coverRate;
    }

    public void setNotModifyDay(String notModifyDay) {
        this.notModifyDay = notModifyDay;
    }

    public void setStartCount(String startCount) {
        this.startCount = startCount;
    }

    public void setStartRate(String startRate) {
        this.startRate = startRate;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
}
