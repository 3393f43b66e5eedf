/*
 * Holds one community service order as a flat record of public fields with plain getters and
 * setters. It covers order and service identifiers, visiting times, engineer, provider and
 * customer-service contacts, an address hierarchy and a selection flag. The six address fields
 * (province, city and area codes and names, plus address) start as empty strings, and their
 * getters and setters turn null into "", so a reader of those six never gets null. Every other
 * reference field starts as null and passes through its accessors unchanged. A nested bean carries
 * a second set of customer-service contact fields, and detail links to a separate detail bean.
 */
package com.albelio.cloudmp.bean;

public class CommunityWorksBean {

    public String visitingStartTime;//上门开始时间
    /**
     * Primitive int, so an unset value reads as 0 rather than null and cannot be told apart from a
     * real 0.
     */
    public int communityMemberId;//社区业务编号
    public String cemOrderCode;//订单号
    public String visitingDate;//上门时间
    public String communityStoreName;
    public String staffPhone;//工程师电话
    /**
     * Numeric status and the text in statusName are set separately; nothing in this class keeps
     * the two in step.
     */
    public int status;//社区服务状态
    public String createdDate;//创建时间
    public String examinationId; //服务单号
    /**
     * Like the other int identifiers here, defaults to 0 when never set.
     */
    public int orderId;//服务单编号编号
    public String statusName;//待预约,跟进中，已上门，待评价,已评价
    public String subServiceType;//服务细分类型
    public String staffName;//工程师的名字
    public int serviceId;//服务编号
    public String visitingEndTime;  //上门时间结束
    public String visitingDetailTime;//商品详细 到分钟的预约上门时间
    public String serviceName;
    /**
     * Plain boolean that is false until setSelect is called. A library that maps by field name
     * sees "isSelect", while one that maps by accessor sees a boolean property named "select"
     * through isSelect() and setSelect().
     */
    public boolean isSelect;
    public String serviceSubtitle;//服务单标题
    public String visitStatus;//服务单上门状态
    /**
     * Kept as a String, so no numeric parsing or rounding happens here and the price text is
     * returned exactly as set.
     */
    public String serviceSalePrice;  //服务单价格
    /**
     * Initialised to "" so the null-safe getter and the field agree even before any setter runs.
     */
    public String provinceName = ""; //省份名称
    public String toCemStatus;
    public String villageName;
    public String linkName;
    public String linkPhone;
    public String address = "";
    public String provinceCode = "";
    public String cityCode = "";//城市编码
    public String areaCode = "";//县区编码
    public String areaName = "";//县区名称
    public String cityName = "";//城市名称
    /**
     * The same three customer-service fields also exist on the nested bean; setting one copy does
     * not update the other.
     */
    public String chargeUserName;//客服姓名
    public String chargeCode;//客服编号
    public String chargePhone;//客服号码
    public String appraiseStatus;//评价状态（评价/未评价/详情打分/追评）
    public String changeTimeFlag;//是否可改约
    /**
     * Null until set, so callers must check it before reading the nested contact fields.
     */
    public CommunityChargeUserOutDtoBean communityChargeUserOutDto;
    public String overTimeFlag;//是否超时
    /**
     * Score kept as text; this class does not parse or validate it.
     */
    public  String npsScores;//最终评分
    public String providerName;//服务商名称
    public String providerStaffName; //服务商师傅名称
    public int providerId;//服务商id
    public String arrivalTime;//上门时间
    public String appointmentTime;//预约时间
    /**
     * Int with a default of 0; the meaning of each value is not defined in this class.
     */
    public int visitingType;//上门类型

    public String getProviderStaffName() {
        return providerStaffName;
    }

    public void setProviderStaffName(String providerStaffName) {
        this.providerStaffName = providerStaffName;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getNpsScores() {
        return npsScores;
    }

    public void setNpsScores(String npsScores) {
        this.npsScores = npsScores;
    }

    public String getOverTimeFlag() {
        return overTimeFlag;
    }

    public void setOverTimeFlag(String overTimeFlag) {
        this.overTimeFlag = overTimeFlag;
    }

    public CommunityChargeUserOutDtoBean getCommunityChargeUserOutDto() {
        return communityChargeUserOutDto;
    }

    public void setCommunityChargeUserOutDto(CommunityChargeUserOutDtoBean communityChargeUserOutDto) {
        this.communityChargeUserOutDto = communityChargeUserOutDto;
    }

    public String getChangeTimeFlag() {
        return changeTimeFlag;
    }

    public void setChangeTimeFlag(String changeTimeFlag) {
        this.changeTimeFlag = changeTimeFlag;
    }

    public String getAppraiseStatus() {
        return appraiseStatus;
    }

    public void setAppraiseStatus(String appraiseStatus) {
        this.appraiseStatus = appraiseStatus;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getChargePhone() {
        return chargePhone;
    }

    public void setChargePhone(String chargePhone) {
        this.chargePhone = chargePhone;
    }

    /**
     * The field is public and can be assigned null directly, bypassing the setter, so the getter
     * repeats the null check. For example, after provinceCode = null it still returns "".
     */
    public String getProvinceCode() {
        return provinceCode == null ? "" : provinceCode;
    }

    /**
     * Stores "" instead of null, so direct readers of the field also avoid null for values passed
     * through here.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode == null ? "" : provinceCode;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName == null ? "" : provinceName;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode == null ? "" : cityCode;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName == null ? "" : cityName;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? "" : areaCode;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName == null ? "" : areaName;
    }

    /**
     * Same null-to-empty rule as the region getters, so string concatenation on the address never
     * produces the text "null".
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }


    /**
     * Boolean getter named per JavaBeans convention; it reads the field isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select while the field is isSelect, so the unqualified assignment is
     * unambiguous.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getToCemStatus() {
        return toCemStatus;
    }

    public void setToCemStatus(String toCemStatus) {
        this.toCemStatus = toCemStatus;
    }

    public String getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getServiceSalePrice() {
        return serviceSalePrice;
    }

    public void setServiceSalePrice(String serviceSalePrice) {
        this.serviceSalePrice = serviceSalePrice;
    }

    public int getVisitingType() {
        return visitingType;
    }

    public void setVisitingType(int visitingType) {
        this.visitingType = visitingType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getVisitingDetailTime() {
        return visitingDetailTime;
    }

    public void setVisitingDetailTime(String visitingDetailTime) {
        this.visitingDetailTime = visitingDetailTime;
    }

    public String getVisitingEndTime() {
        return visitingEndTime;
    }

    public void setVisitingEndTime(String visitingEndTime) {
        this.visitingEndTime = visitingEndTime;
    }

    public String getServiceSubtitle() {
        return serviceSubtitle;
    }

    public void setServiceSubtitle(String serviceSubtitle) {
        this.serviceSubtitle = serviceSubtitle;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    /**
     * Returns a field declared further down the class; Java allows a method body to use a field
     * declared after it.
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * Stores the value unchanged; null is kept as null.
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSubServiceType() {
        return subServiceType;
    }

    public void setSubServiceType(String subServiceType) {
        this.subServiceType = subServiceType;
    }

    /**
     * staffId is declared after this method and, unlike the address fields, is not normalised, so
     * it may return null.
     */
    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour.
     */
    public String staffId;
    public String serviceType;//服务类型

    public int getCommunityMemberId() {
        return communityMemberId;
    }

    public void setCommunityMemberId(int communityMemberId) {
        this.communityMemberId = communityMemberId;
    }

    public String getCemOrderCode() {
        return cemOrderCode;
    }

    public void setCemOrderCode(String cemOrderCode) {
        this.cemOrderCode = cemOrderCode;
    }

    /**
     * Reads communityMemberName, which is declared further down the class.
     */
    public String getCommunityMemberName() {
        return communityMemberName;
    }

    public void setCommunityMemberName(String communityMemberName) {
        this.communityMemberName = communityMemberName;
    }

    public String getCommunityMemberPhone() {
        return communityMemberPhone;
    }

    public void setCommunityMemberPhone(String communityMemberPhone) {
        this.communityMemberPhone = communityMemberPhone;
    }

    public String getCommunityStoreName() {
        return communityStoreName;
    }

    public void setCommunityStoreName(String communityStoreName) {
        this.communityStoreName = communityStoreName;
    }

    /**
     * Name and phone for the member; both stay null until set.
     */
    public String communityMemberName;
    public String communityMemberPhone;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    /**
     * Returns 0 when no order id was set.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getVisitingStartTime() {
        return visitingStartTime;
    }

    public void setVisitingStartTime(String visitingStartTime) {
        this.visitingStartTime = visitingStartTime;
    }

    public String getVisitingDate() {
        return visitingDate;
    }

    public void setVisitingDate(String visitingDate) {
        this.visitingDate = visitingDate;
    }


    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }


    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Returns null until setServicePicUrl or a direct assignment sets a value.
     */
    public String getServicePicUrl() {
        return servicePicUrl;
    }

    public void setServicePicUrl(String servicePicUrl) {
        this.servicePicUrl = servicePicUrl;
    }

    public String servicePicUrl; //服务单小图照片

    /**
     * Reference to a separate detail bean. The setter stores the given object itself, so later
     * changes to that object show through here.
     */
    public CommunityWorksDetailBean detail;

    public CommunityWorksDetailBean getDetail() {
        return detail;
    }

    public void setDetail(CommunityWorksDetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested class, so it can be created without an enclosing CommunityWorksBean, for
     * example by a reflective deserializer.
     */
    public static class CommunityChargeUserOutDtoBean {

        public String chargeUserName;
        public String chargeCode;//客服编号
        public String chargePhone;

        public String getChargeUserName() {
            return chargeUserName;
        }

        public void setChargeUserName(String chargeUserName) {
            this.chargeUserName = chargeUserName;
        }

        public String getChargeCode() {
            return chargeCode;
        }

        public void setChargeCode(String chargeCode) {
            this.chargeCode = chargeCode;
        }

        public String getChargePhone() {
            return chargePhone;
        }

        public void setChargePhone(String chargePhone) {
            this.chargePhone = chargePhone;
        }
        /**
         * Int id defaulting to 0 when absent; it is separate from chargeCode.
         */
        public int chargeUserId;

        public int getChargeUserId() {
            return chargeUserId;
        }

        public void setChargeUserId(int chargeUserId) {
            this.chargeUserId = chargeUserId;
        }
        /**
         * Second int identifier on the nested bean, also 0 when unset.
         */
        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }

}
