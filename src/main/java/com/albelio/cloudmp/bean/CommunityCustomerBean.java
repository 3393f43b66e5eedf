/*
 * Holds one community customer: several id strings, name, customerPhone and phoneEnc, creation
 * time, a portrait flag and a list of name/value tags. It only stores data; unset fields read as
 * null, and getCustomerTags hands back the stored list itself, so edits through it change the
 * bean.
 */
package com.albelio.cloudmp.bean;

import java.util.List;

/**
 * Customer of the community service.
 */
public class CommunityCustomerBean {

    public String customerId;
    public String customerName;
    public String customerPhone;
    public String phoneEnc;
    public String unionId;
    public String cluesId;
    public String createTime;
    /**
     * Kept as a string rather than a boolean, so callers compare its text; no parsing happens
     * here.
     */
    public String customerPortraitFlag;
    /**
     * Null until set, so callers that loop over it need a null check as well as handling an empty
     * list.
     */
    public List<CustomerTags> customerTags;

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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getPhoneEnc() {
        return phoneEnc;
    }

    public void setPhoneEnc(String phoneEnc) {
        this.phoneEnc = phoneEnc;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getCluesId() {
        return cluesId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerPortraitFlag() {
        return customerPortraitFlag;
    }

    public void setCustomerPortraitFlag(String customerPortraitFlag) {
        this.customerPortraitFlag = customerPortraitFlag;
    }

    public List<CustomerTags> getCustomerTags() {
        return customerTags;
    }

    public void setCustomerTags(List<CustomerTags> customerTags) {
        this.customerTags = customerTags;
    }

    /**
     * One tag as a name/value text pair; duplicate names are neither merged nor rejected.
     */
    public static class CustomerTags {

        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
