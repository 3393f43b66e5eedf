/*
 * Holds one salesperson's sales summary for a period: lead and deal counts, conversion rate,
 * average order value, sales amount, a date range, a salesman id and a month. Every value, counts
 * included, is a String, so no parsing or formatting happens here. Whatever text is set is
 * returned unchanged, and unset fields return null.
 */
package com.albelio.cloudmp.bean;

public class CurrentSaleInfoEntity {

    /**
     * The accessors come before the fields they use, which Java allows.
     */
    public String getCluesNums() {
        return cluesNums;
    }

    public void setCluesNums(String cluesNums) {
        this.cluesNums = cluesNums;
    }

    public String getDealNums() {
        return dealNums;
    }

    public void setDealNums(String dealNums) {
        this.dealNums = dealNums;
    }

    /**
     * The rate is stored as given; this class does not derive it from dealNums and cluesNums.
     */
    public String getRateConversion() {
        return rateConversion;
    }

    public void setRateConversion(String rateConversion) {
        this.rateConversion = rateConversion;
    }

    public String getCustomerPrice() {
        return customerPrice;
    }

    public void setCustomerPrice(String customerPrice) {
        this.customerPrice = customerPrice;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    //    滚动线索数
    public String cluesNums;
    //滚动成交数
    public String dealNums;
    //成交率
    public String rateConversion;
    //客单价
    public String customerPrice;
    //销售额
    public String salesAmount;
    //起始时间
    public String startDate;
    //结束时间
    public String endDate;
    /**
     * Salesman id and month stay null until set; nothing checks that month agrees with startDate
     * and endDate.
     */
    public String salesmanId;
    public String month;
}
