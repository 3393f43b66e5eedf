/*
 * Models the marketing order list reply in three nested levels: the envelope with status, message
 * and data; a page holder with a row count, the order rows and per-state counts; and each order
 * row with its product lines. Every class only holds data: getters return the stored field and
 * setters replace it. List getters therefore hand back the same list object, so changes to it show
 * in the bean. Nothing is computed or checked here; amounts and prices stay strings, and unset
 * fields read as null, or 0 for ints.
 */
package com.albelio.cloudmp.bean;

import java.util.List;

/**
 * Marketing order list; this endpoint answers with a status/message envelope, not
 * NormalResult.
 */
public class AllMarketingOrderBean {

    /**
     * Plain int, so an unset status reads as 0; the meaning of its values is left to the caller.
     */
    public int status;
    public String message;
    public DataBeanX data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * rowCount is stored apart from data, so it need not equal data.size(), and nothing here keeps
     * the two in step.
     */
    public static class DataBeanX {

        public int rowCount;
        public List<DataBean> data;
        /**
         * Set on its own rather than derived from the rows in data, one entry per order state.
         */
        public List<Statistics> statistics;

        public int getRowCount() {
            return rowCount;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<Statistics> getStatistics() {
            return statistics;
        }

        public void setStatistics(List<Statistics> statistics) {
            this.statistics = statistics;
        }

        /**
         * One order row; totalOrder and unPayOrder are plain ints set alongside the order's own
         * fields, and nothing here ties them to orderProduct.
         */
        public static class DataBean {

            public String ID;
            public String ebsName;
            public String createDate;
            public String orderStatesText;
            /**
             * Amount kept as text, so callers that sum or compare amounts must parse it and handle
             * null or malformed values.
             */
            public String orderAmonut;
            /**
             * This product class is also the element type of AllMarketingOrderDetailEntity's
             * product list, so a change here affects both replies.
             */
            public List<OrderProductBean> orderProduct;
            public int totalOrder;
            public int unPayOrder;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getEbsName() {
                return ebsName;
            }

            public void setEbsName(String ebsName) {
                this.ebsName = ebsName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getOrderStatesText() {
                return orderStatesText;
            }

            public void setOrderStatesText(String orderStatesText) {
                this.orderStatesText = orderStatesText;
            }

            public String getOrderAmonut() {
                return orderAmonut;
            }

            public void setOrderAmonut(String orderAmonut) {
                this.orderAmonut = orderAmonut;
            }

            public List<OrderProductBean> getOrderProduct() {
                return orderProduct;
            }

            public void setOrderProduct(List<OrderProductBean> orderProduct) {
                this.orderProduct = orderProduct;
            }

            public int getTotalOrder() {
                return totalOrder;
            }

            public void setTotalOrder(int totalOrder) {
                this.totalOrder = totalOrder;
            }

            public int getUnPayOrder() {
                return unPayOrder;
            }

            public void setUnPayOrder(int unPayOrder) {
                this.unPayOrder = unPayOrder;
            }

            /**
             * One product line of an order; count and price are strings, so a line total such as
             * pogNum 2 times pogPrice 9.50 giving 19.00 must be computed by the caller after
             * parsing both.
             */
            public static class OrderProductBean {

                public String pogName;
                public String pogPic;
                public String pogNum;
                public String pogPrice;

                public String getPogName() {
                    return pogName;
                }

                public void setPogName(String pogName) {
                    this.pogName = pogName;
                }

                public String getPogPic() {
                    return pogPic;
                }

                public void setPogPic(String pogPic) {
                    this.pogPic = pogPic;
                }

                public String getPogNum() {
                    return pogNum;
                }

                public void setPogNum(String pogNum) {
                    this.pogNum = pogNum;
                }

                public String getPogPrice() {
                    return pogPrice;
                }

                public void setPogPrice(String pogPrice) {
                    this.pogPrice = pogPrice;
                }
            }
        }

        /**
         * Pairs an order state code with how many orders have it, for example orderStates 1 with
         * orderStatesCount 5; the meaning of the codes is not defined here.
         */
        public static class Statistics {

            public int orderStates;
            public int orderStatesCount;

            public int getOrderStates() {
                return orderStates;
            }

            public void setOrderStates(int orderStates) {
                this.orderStates = orderStates;
            }

            public int getOrderStatesCount() {
                return orderStatesCount;
            }

            public void setOrderStatesCount(int orderStatesCount) {
                this.orderStatesCount = orderStatesCount;
            }
        }
    }
}
