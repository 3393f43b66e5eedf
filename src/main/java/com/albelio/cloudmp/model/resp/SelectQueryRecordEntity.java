/*
 * Holds one query record: an id, a date type and date value, chargeUesrId, reviseName and
 * reviseTime, the query word value and a weekly show name. Getters and setters pass each value
 * through unchanged.
 */
package com.albelio.cloudmp.model.resp;

public class SelectQueryRecordEntity {


    public int id;
    /**
     * dateType is a boxed Integer, unlike the int id, so getDateType can return null. Unboxing
     * that result straight into an int would throw NullPointerException.
     */
    public Integer dateType;
    public String dateValue;
    public String chargeUesrId;
    public String reviseName;
    public String reviseTime;
    public String queryWordValue;
    public String weeklyShowName;


    public String getWeeklyShowName() {
        return weeklyShowName;
    }

    public void setWeeklyShowName(String weeklyShowName) {
        this.weeklyShowName = weeklyShowName;
    }

    public String getChargeUesrId() {
        return chargeUesrId;
    }

    public Integer getDateType() {
        return dateType;
    }

    public String getDateValue() {
        return dateValue;
    }

    public int getId() {
        return id;
    }

    public String getQueryWordValue() {
        return queryWordValue;
    }

    public String getReviseName() {
        return reviseName;
    }

    public String getReviseTime() {
        return reviseTime;
    }

    public void setChargeUesrId(String chargeUesrId) {
        this.chargeUesrId = chargeUesrId;
    }

    public void setDateType(Integer dateType) {
        this.dateType = dateType;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQueryWordValue(String queryWordValue) {
        this.queryWordValue = queryWordValue;
    }

    public void setReviseName(String reviseName) {
        this.reviseName = reviseName;
    }

    public void setReviseTime(String reviseTime) {
        this.reviseTime = reviseTime;
    }

}
