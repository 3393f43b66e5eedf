/*
 * Models the single-order detail reply: the same status, message and data envelope as the list
 * reply, with data holding one order rather than a page of them. Its order fields repeat the list
 * row's ID, name, date, state text and amount but drop the totals, and it reuses the list's
 * product-line class instead of its own. Getters return the stored fields, so the product list is
 * shared, not copied.
 */
package com.albelio.cloudmp.bean;

import java.util.List;

/**
 * Marketing order detail in the status/message envelope.
 */
public class AllMarketingOrderDetailEntity {

    /**
     * Plain int, 0 when unset, like the list reply's status.
     */
    public int status;
    public String message;
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String ID;
        public String ebsName;
        public String createDate;
        public String orderStatesText;
        public String orderAmonut;
        /**
         * Typed with AllMarketingOrderBean's nested product class, so renaming or moving that
         * class breaks this field too.
         */
        public List<AllMarketingOrderBean.DataBeanX.DataBean.OrderProductBean> orderProduct;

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

        public List<AllMarketingOrderBean.DataBeanX.DataBean.OrderProductBean> getOrderProduct() {
            return orderProduct;
        }

        public void setOrderProduct(List<AllMarketingOrderBean.DataBeanX.DataBean.OrderProductBean> orderProduct) {
            this.orderProduct = orderProduct;
        }
    }
}
