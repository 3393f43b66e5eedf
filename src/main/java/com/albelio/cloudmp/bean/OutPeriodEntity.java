/*
 * Carries a kitchen goods item paired with an out-period entry, each held as a code and a display
 * name, stored as strings with plain accessors and no checks.
 */
package com.albelio.cloudmp.bean;

public class OutPeriodEntity {

    /**
     * Codes and names are set independently, so nothing keeps a name in step with its code;
     * callers must set both together.
     */
    public String kitchenGoodsCode;
    public String kitchenGoodsName;
    public String outPeriodCode;
    public String outPeriodName;

    public String getKitchenGoodsCode() {
        return kitchenGoodsCode;
    }

    public String getKitchenGoodsName() {
        return kitchenGoodsName;
    }

    public String getOutPeriodCode() {
        return outPeriodCode;
    }

    public String getOutPeriodName() {
        return outPeriodName;
    }

    public void setKitchenGoodsCode(String kitchenGoodsCode) {
        this.kitchenGoodsCode = kitchenGoodsCode;
    }

    public void setKitchenGoodsName(String kitchenGoodsName) {
        this.kitchenGoodsName = kitchenGoodsName;
    }

    public void setOutPeriodCode(String outPeriodCode) {
        this.outPeriodCode = outPeriodCode;
    }

    public void setOutPeriodName(String outPeriodName) {
        this.outPeriodName = outPeriodName;
    }
}
