/*
 * Holds the detail of one report: the company and store that filed it, the period it covers (year,
 * month, week, calendar id) and its goods lines, each a CatBean. Gson fills the goods list from a
 * differently named JSON key. Every value, counts and money included, stays a string, so any
 * arithmetic is left to callers.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportDataDetailBean {

    /**
     * The owner and period fields are independent strings with no cross-checks; for example,
     * nothing ties weekName to monthNum or yearNum.
     */
    public String calendarId;
    public String companyId;
    public String companyName;
    public String monthNum;
    public String reportInfoId;
    public String storeId;
    public String storeName;
    public String weekName;
    public String yearNum;
    /**
     * Gson reads and writes this list under the key "selectTStoreReportGoodsdetailByReportInfoIds"
     * instead of "catBeans". The list is null when that key is missing, so check it before
     * iterating.
     */
    @SerializedName(value = "selectTStoreReportGoodsdetailByReportInfoIds")
    public List<CatBean> catBeans;

    public String getCalendarId() {
        return calendarId;
    }

    public List<CatBean> getCatBeans() {
        return catBeans;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMonthNum() {
        return monthNum;
    }

    public String getReportInfoId() {
        return reportInfoId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getWeekName() {
        return weekName;
    }

    public String getYearNum() {
        return yearNum;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setCatBeans(List<CatBean> catBeans) {
        this.catBeans = catBeans;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }

    public void setReportInfoId(String reportInfoId) {
        this.reportInfoId = reportInfoId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public void setYearNum(String yearNum) {
        this.yearNum = yearNum;
    }

    /**
     * One goods line of the report, pairing the actual count and price with a target count and
     * price, plus a total. All are strings, so the total is neither recomputed nor checked against
     * count times price here.
     */
    public static class CatBean {

        public String goodsId;
        public String id;
        public String goodsName;
        public String goodsCount;
        public String goodsPrice;
        public String targetGoodsPrice;
        /**
         * Gson matches this field by its exact name, so the JSON key must be "targetgoodsCount"
         * with a lower-case g, unlike "targetGoodsPrice". Renaming the field changes the key Gson
         * expects.
         */
        public String targetgoodsCount;
        public String totalMoney;

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getId() {
            return id;
        }

        public String getTargetGoodsPrice() {
            return targetGoodsPrice;
        }

        public String getTargetgoodsCount() {
            return targetgoodsCount;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTargetGoodsPrice(String targetGoodsPrice) {
            this.targetGoodsPrice = targetGoodsPrice;
        }

        public void setTargetgoodsCount(String targetgoodsCount) {
            this.targetgoodsCount = targetgoodsCount;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
