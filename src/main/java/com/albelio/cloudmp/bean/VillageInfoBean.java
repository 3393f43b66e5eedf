/*
 * Carries one village's summary figures, namely counts, rates, a last-modified date, a name and an
 * id, as public String fields whose getters and setters store and return values unchanged.
 */
package com.albelio.cloudmp.bean;

public class VillageInfoBean {
    /**
     * Counts and rates are held as text, not numbers, so any arithmetic or comparison needs
     * parsing first, and the caller must cope with empty or non-numeric text.
     */
    public String buyCount;
    public String buyRate;
    /**
     * Also plain text; no date format is parsed or enforced here.
     */
    public String lastModifyDate;
    public String name;
    public String startCount;
    public String startRate;
    public String todayModifyCount;
    public String totalCount;
    public String villageId;

    public String getBuyCount() {
        return buyCount;
    }

    public String getBuyRate() {
        return buyRate;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public String getName() {
        return name;
    }

    public String getStartCount() {
        return startCount;
    }

    public String getStartRate() {
        return startRate;
    }

    public String getTodayModifyCount() {
        return todayModifyCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getVillageId() {
        return villageId;
    }

    /**
     * Setters do no validation and accept null, which the getters then return as is.
     */
    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyRate(String buyRate) {
        this.buyRate = buyRate;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartCount(String startCount) {
        this.startCount = startCount;
    }

    public void setStartRate(String startRate) {
        this.startRate = startRate;
    }

    public void setTodayModifyCount(String todayModifyCount) {
        this.todayModifyCount = todayModifyCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
}
