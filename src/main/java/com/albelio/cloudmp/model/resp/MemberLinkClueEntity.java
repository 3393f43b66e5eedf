/*
 * Holds one clue row for a list: customer, address and owner strings, an isSelf int and a label
 * name. It implements MultiItemEntity so a multi-type list adapter reads getItemType to choose the
 * row layout. The item type is a plain public int that starts at 0 and changes only through
 * setType or direct assignment.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MemberLinkClueEntity implements MultiItemEntity {
    public String address;
    public String chargeUserName;
    public String cluesId;
    /**
     * createdDate is kept as text, so sorting by it compares characters, not dates, unless it is
     * parsed first.
     */
    public String createdDate;
    public String customerName;
    public String customerPhone;
    /**
     * isSelf reads 0 when never set.
     */
    public int isSelf;
    public String labelName;

    public String getAddress() {
        return address;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int type;
    /**
     * Returns the same value as getType, since both read the single type field.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
