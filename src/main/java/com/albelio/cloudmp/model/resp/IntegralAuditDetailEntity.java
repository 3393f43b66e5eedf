/*
 * Joins one request record with the list of its pictures, each picture held as just a URL string.
 * The request record repeats the customer, channel, type and order fields of the list row and adds
 * a remark; audit status, direction and point value are ints that read 0 until set. pictures may
 * be null or empty, and nothing here caps its size.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

/**
 * Detail of a points change request: the request and its pictures.
 */
public class IntegralAuditDetailEntity {

    public ApplyBean apply;
    public List<PicturesBean> pictures;

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    /**
     * Request fields as one nested object; customerId, nickname and note name are held apart, and
     * neither name replaces the other here.
     */
    public static class ApplyBean {

        public String customerId;
        public String customerNickname;
        public String customerNoteName;
        public String customerPhone;
        public String channelName;
        public String typeName;
        /**
         * Order code as text; it stays null when not set.
         */
        public String orderCode;
        public String remark;
        /**
         * A bare int code; no text for it is carried in this object, unlike IntegralAuditEntity,
         * which also has auditStatusText.
         */
        public int auditStatus;
        /**
         * direction and pointValue are separate ints that this class does not combine, so any
         * total is worked out by the caller from both.
         */
        public int direction;
        public int pointValue;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerNickname() {
            return customerNickname;
        }

        public void setCustomerNickname(String customerNickname) {
            this.customerNickname = customerNickname;
        }

        public String getCustomerNoteName() {
            return customerNoteName;
        }

        public void setCustomerNoteName(String customerNoteName) {
            this.customerNoteName = customerNoteName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getPointValue() {
            return pointValue;
        }

        public void setPointValue(int pointValue) {
            this.pointValue = pointValue;
        }
    }

    /**
     * One picture as a URL string; no URL check is done here.
     */
    public static class PicturesBean {

        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
