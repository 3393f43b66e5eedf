/*
 * Holds one points order as a plain data object: header fields for status, customer, contact,
 * store, address, requested service and payment, followed by the ordered items in orderDetail.
 * Every field is public and also reachable through a getter and setter that only read or write
 * that field, so both ways share one value. Nothing is computed or checked here, and all values,
 * including amounts and counts, are kept as the text they were given.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

/**
 * Detail of a points order.
 */
public class IntegralOrderDetailEntity {

    /**
     * Order key; like every String field here it stays null until assigned, so readers should
     * expect null for any value that was never filled.
     */
    public String orderCode;
    /**
     * orderStatus holds the status code and orderStatusName its display text; the two are stored
     * independently and nothing keeps them in step.
     */
    public String orderStatus;
    public String orderStatusName;
    /**
     * Creation time is kept as text and never parsed, so any formatting or comparison is left to
     * the caller.
     */
    public String createdDate;
    public String customerId;
    public String customerName;
    public String phone;
    /**
     * Second contact number next to phone; the two are separate fields and neither falls back to
     * the other when empty.
     */
    public String contactTel;
    public String receiver;
    public String companyName;
    public String storeName;
    /**
     * Each region level is an id and name pair (province, city, district); setting one half leaves
     * the other untouched, so update both together when the region changes.
     */
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String districtId;
    public String districtName;
    /**
     * Street part of the address, stored apart from the region pairs above.
     */
    public String address;
    public String customerRemark;
    /**
     * The service fields describe the requested service: its id, name, title, the house it is for,
     * and a time with a separate time type, all plain text.
     */
    public String serviceId;
    public String serviceName;
    public String serviceTitle;
    public String serviceHouseName;
    public String serviceTime;
    public String serviceTimeType;
    /**
     * Payment status and amount are strings; paymentAmount must be parsed before any arithmetic,
     * and a null or non-numeric value makes such parsing throw.
     */
    public String paymentStatus;
    public String paymentAmount;
    public String paymentRemark;
    /**
     * Ordered items; null until set, and the list passed to the setter is stored as is, so later
     * changes to that list show up here.
     */
    public List<OrderDetailBean> orderDetail;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getServiceHouseName() {
        return serviceHouseName;
    }

    public void setServiceHouseName(String serviceHouseName) {
        this.serviceHouseName = serviceHouseName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceTimeType() {
        return serviceTimeType;
    }

    public void setServiceTimeType(String serviceTimeType) {
        this.serviceTimeType = serviceTimeType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    /**
     * Returns the stored list itself, which may be null, so iterate only after a null check.
     */
    public List<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderDetailBean> orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * One ordered item holding product name, picture path, type code, quantity and total value,
     * all as text.
     */
    public static class OrderDetailBean {

        public String productName;
        public String picturePath;
        public String typeCode;
        /**
         * Quantity as text; Integer.parseInt throws NumberFormatException for null or non-numeric
         * text, so guard before converting.
         */
        public String num;
        /**
         * Total value of this line as text, stored apart from num; nothing here checks that the
         * two agree.
         */
        public String totalValue;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTotalValue() {
            return totalValue;
        }

        public void setTotalValue(String totalValue) {
            this.totalValue = totalValue;
        }
    }
}
