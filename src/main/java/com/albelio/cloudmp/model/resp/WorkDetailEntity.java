/*
 * Holds the detail of one work order as Gson decodes it from a JSON response. Each field is bound
 * to the JSON key named in its @SerializedName. The three list fields carry nested records (field
 * entries, repair records and follow-up entries), each decoded into its own entity type. The class
 * has no logic: the public getters and setters only read and write the public fields, so callers
 * may use either. Keys missing from the JSON leave fields at Java defaults, which are null for
 * strings and lists and 0 for the numeric ids.
 */
package com.albelio.cloudmp.model.resp;

import com.albelio.cloudmp.model.FieldResp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkDetailEntity {

    /**
     * Every value held as text, including the times and status codes, stays the raw String from
     * the JSON; parsing or formatting it is left to the code that reads it.
     */
    @SerializedName("address")
    public String address;
    @SerializedName("buyTime")
    public String buyTime;
    /**
     * The region ids for city, county and province are long, while id and companyId are int. A
     * JSON number beyond int range therefore fits only the region ids; for an int field, Gson
     * fails the whole decode on such a number.
     */
    @SerializedName("cityId")
    public long cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("companyId")
    public int companyId;
    @SerializedName("complaintType")
    public String complaintType;
    @SerializedName("countyId")
    public long countyId;
    @SerializedName("countyName")
    public String countyName;
    @SerializedName("customerName")
    public String customerName;
    @SerializedName("customerPhone")
    public String customerPhone;
    @SerializedName("deliveryTime")
    public String deliveryTime;
    @SerializedName("id")
    public int id;
    @SerializedName("installTime")
    public String installTime;
    /**
     * isChargeUser is a String, not a boolean, so the JSON value is kept exactly as sent and any
     * check on it must compare its text.
     */
    @SerializedName("isChargeUser")
    public String isChargeUser;
    @SerializedName("modelNum")
    public String modelNum;
    @SerializedName("provinceId")
    public long provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("serviceAction")
    public String serviceAction;
    @SerializedName("servicePersonId")
    public String servicePersonId;
    @SerializedName("servicePersonName")
    public String servicePersonName;
    @SerializedName("workOrderStatus")
    public String workOrderStatus;
    @SerializedName("workOrderType")
    public String workOrderType;
    /**
     * Gson reads the full generic type declared on the field, so each element becomes a FieldResp
     * parameterised with FieldNameEntity rather than a bare map.
     */
    @SerializedName("fieldOutDtoList")
    public List<FieldResp<FieldNameEntity>> fieldOutDtoList;
    /**
     * Elements decode as RepairRecordListEntity; an absent key leaves this list null rather than
     * empty, so readers must check for null before iterating.
     */
    @SerializedName("repairRecordList")
    public List<RepairRecordListEntity> repairRecordList;
    /**
     * Elements decode as WorkOrderFollowUpListEntity, whose getItemType lets a multi-type list
     * adapter show them directly.
     */
    @SerializedName("workOrderFollowUpList")
    public List<WorkOrderFollowUpListEntity> workOrderFollowUpList;

    public String getAddress() {
        return address;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public long getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Returns the same list instance the field holds, so changes made through it alter this
     * object.
     */
    public List<FieldResp<FieldNameEntity>> getFieldOutDtoList() {
        return fieldOutDtoList;
    }

    public int getId() {
        return id;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getIsChargeUser() {
        return isChargeUser;
    }

    public String getModelNum() {
        return modelNum;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<RepairRecordListEntity> getRepairRecordList() {
        return repairRecordList;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public String getServicePersonId() {
        return servicePersonId;
    }

    public String getServicePersonName() {
        return servicePersonName;
    }

    public List<WorkOrderFollowUpListEntity> getWorkOrderFollowUpList() {
        return workOrderFollowUpList;
    }

    public String getWorkOrderStatus() {
        return workOrderStatus;
    }

    public String getWorkOrderType() {
        return workOrderType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public void setCountyId(long countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Stores the given list reference as is; a later change to the caller's list shows up here.
     */
    public void setFieldOutDtoList(List<FieldResp<FieldNameEntity>> fieldOutDtoList) {
        this.fieldOutDtoList = fieldOutDtoList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public void setIsChargeUser(String isChargeUser) {
        this.isChargeUser = isChargeUser;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRepairRecordList(List<RepairRecordListEntity> repairRecordList) {
        this.repairRecordList = repairRecordList;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setServicePersonId(String servicePersonId) {
        this.servicePersonId = servicePersonId;
    }

    public void setServicePersonName(String servicePersonName) {
        this.servicePersonName = servicePersonName;
    }

    public void setWorkOrderFollowUpList(List<WorkOrderFollowUpListEntity> workOrderFollowUpList) {
        this.workOrderFollowUpList = workOrderFollowUpList;
    }

    public void setWorkOrderStatus(String workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }
}
