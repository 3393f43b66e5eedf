/*
 * Holds three approval totals as Strings, each null until set. Callers need to parse them and
 * handle null before adding them up.
 */
package com.albelio.cloudmp.bean;

public class ToolsUnApprovalEntity {
    //线索历史审核总数
    public String cluesNumber;
    //引流历史审核总数
    public String drainageNumber;
    //订单审核历史总数
    public String orderNumber;

    public String getCluesNumber() {
        return cluesNumber;
    }

    public String getDrainageNumber() {
        return drainageNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setCluesNumber(String cluesNumber) {
        this.cluesNumber = cluesNumber;
    }

    public void setDrainageNumber(String drainageNumber) {
        this.drainageNumber = drainageNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
