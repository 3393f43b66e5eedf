/*
 * Carries one store's check-popup state. The fields are public, with plain accessors and no logic.
 */
package com.albelio.cloudmp.model.resp;

public class RetailSampleCheckPopEntity {

    public String isChecked;
    /**
     * times is an int, so it starts at 0 when never set, whereas isChecked and needShow start as
     * null.
     */
    public int times;
    public String needShow;
    public String storeId;

    public String getIsChecked() {
        return isChecked;
    }

    public String getNeedShow() {
        return needShow;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getTimes() {
        return times;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setNeedShow(String needShow) {
        this.needShow = needShow;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
