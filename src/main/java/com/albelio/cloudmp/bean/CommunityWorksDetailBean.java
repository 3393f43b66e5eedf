/*
 * Carries one work order's details as public fields with getters and setters, and lets Android
 * pass the whole record between components as a Parcel. The outer class and each of its three
 * nested types write their fields in writeToParcel. Each reads them back, in the identical
 * sequence, through a Parcel constructor that its CREATOR calls. The outer record embeds the
 * nested objects with writeParcelable, so each one is rebuilt by its own CREATOR. readFromParcel
 * on the outer class and on the reform type repeats those reads to refill an existing instance.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单详情
 */

public class CommunityWorksDetailBean implements Parcelable {
    /**
     * id and orderId are separate ints. writeToParcel writes id first and orderId second, and both
     * readers take them in that order. So with id 5 and orderId 12 a copy gets 5 and 12 back,
     * while swapping the order on either side would give the copy 12 and 5.
     */
    public int id; //{integer} 主键
    public int orderId; //{integer} 订单ID
    public String linkName;//": "string", 联系人
    public String linkPhone ;//": "string", 联系电话
    /**
     * visitingType, status, paymentStatus and the other int fields go through writeInt and
     * readInt, so a value never set arrives in the copy as 0 rather than null.
     */
    public int visitingType ;//": 0,上门类型
    public String visitingDate; //": "string", 上门时间日期
    public String visitingDetailTime; //": "string", 上门时间详情
    /**
     * Of this class's String fields, only the seven from provinceCode through address start as
     * empty strings; every other one starts as null. The Parcel constructor and readFromParcel
     * assign these seven directly from readString rather than through their setters. So they can
     * hold null after unparcelling, while their getters still return an empty string.
     */
    public String provinceCode = "";//": "string", 所属省份
    public String provinceName = "";//": "string", 所属省份
    public String cityCode = "";//": "string", 所属城市
    public String cityName = "";//": "string", 所属城市
    public String areaCode = "";//": "string", 所属区域
    public String areaName = "";//": "string", 所属区域
    public String address = "";//": "string", 详细地址
    public int companyId; //: 0,所属公司ID
    public String companyName; //": "string"所属公司名称
    public int communityStoreId; //": 0,所属商铺ID
    public String communityStoreName; //": "string", 所属商铺名称
    /**
     * staffId is kept as a String, unlike the int ids beside it, and is parcelled with
     * writeString.
     */
    public String staffId; //": "string", 员工编号
    public String staffName; //": "string", 员工姓名
    public String staffPhone; //": "string", 员工手机号
    public int status; //": 0, 订单状态
    public String orderRemark; //订单备注
    public String cemOrderRemark; //订单备注
    public int communityMemberId; //": 0, 所属会员ID
    public String communityMemberPhone; //": "string", 会员手机号
    public String communityMemberName; //": "string", 会员姓名
    public String orderTime; // 下单时间
    public int serviceId; //": 0, 服务ID
    public String serviceName; //": "string", 服务名称
    public String serviceType; //": "string", 服务类型
    public String serviceSubtitle; //": "string", 服务名称副标题
    public String villageId; //": "string", 楼盘ID
    public String villageName; //": "string", 楼盘名称
    /**
     * chargeUserId here is a String, while the nested CommunityChargeUserOutDtoBean keeps its own
     * chargeUserId as an int. The two are separate fields, and nothing in this class copies one
     * into the other.
     */
    public String chargeUserId; //": "string", 营销人员ID
    public String chargeUserName; //": "string", 营销人员姓名
    public String chargeCode; //": "string", 营销人员code
    public String chargePhone; //": "string", 营销人员手机号
    public int paymentStatus; //": 0, 支付状态
    public String paymentType; //": "string", 支付方式
    /**
     * Prices and amounts are held as Strings. This class does no parsing or arithmetic on them, so
     * any number format is left to the code that reads them.
     */
    public String paymentPrice; //": "string", 支付金额
    public String paymentRemark; //": "string", 支付备注
    public String paymentAmount ;//": "string",最后修改支付金额
    public String visitingStartTime; // 预约开始时间
    public String visitingEndTime; // 预约结束时间
    public String serviceSalePrice; //": "string", 销售价格
    public String servicePicUrl; //": "string", 服务图片URL
    public String appraiseStatus; //": "string", 评价状态
    public String toCemStatus; //": "string", 转CEM状态
    public String cemOrderNo; //":"string",订转CEM单号
    public String providerStaffName; //":"string",服务人员姓名
    public String addressId; //": "string", 收货地址id
    public String denomination; //": "string", 收货地址详情
    /**
     * May be null. In that case writeParcelable records a null marker and readParcelable then
     * returns null, so a missing nested object survives a round trip as null.
     */
    public CommunityChargeUserOutDtoBean communityChargeUserOutDto;
    public TserviceOrderInfoCommentViewOutDtoBean tserviceOrderInfoCommentViewOutDto;
    public String arrivalTime; // 到达时间
    public String appointmentTime;// 预约时间
    public String changeTimeFlag;// 是否修改过改单时间标志
    public String overTimeFlag;// 是否超时标志
    public String rejectReason;//拒单原因
    public String subRejectReasonName;//二级拒单原因

    /**
     * Returns the outer record's own pictureUrl, which is parcelled right after
     * subRejectReasonName. It is a different field from servicePicUrl and from the pictureUrl
     * inside ServiceOrderReformInfoDTOBean.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Declared after its accessors, which Java allows. Where a field sits in the class body has no
     * effect on Parcel layout, which is set only by writeToParcel and the two readers.
     */
    public String pictureUrl;
    public String examinationId;//预览书ID
    public String serviceNetwork;//服务网点名称
    public String subServiceType;//二级服务类型
    /**
     * Nested reform details, parcelled last of all with writeParcelable, so a null value comes
     * back as null.
     */
    public ServiceOrderReformInfoDTOBean serviceOrderReformInfoDTO;

    public String getSubServiceType() {
        return subServiceType;
    }


    public void setSubServiceType(String subServiceType) {
        this.subServiceType = subServiceType;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public String getServiceNetwork() {
        return serviceNetwork;
    }

    public void setServiceNetwork(String serviceNetwork) {
        this.serviceNetwork = serviceNetwork;
    }

    public String getSubRejectReasonName() {
        return subRejectReasonName;
    }

    public void setSubRejectReasonName(String subRejectReasonName) {
        this.subRejectReasonName = subRejectReasonName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getOverTimeFlag() {
        return overTimeFlag;
    }

    public void setOverTimeFlag(String overTimeFlag) {
        this.overTimeFlag = overTimeFlag;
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

    public String getChangeTimeFlag() {
        return changeTimeFlag;
    }

    public void setChangeTimeFlag(String changeTimeFlag) {
        this.changeTimeFlag = changeTimeFlag;
    }

    public String getProviderStaffName() {
        return providerStaffName;
    }

    public void setProviderStaffName(String providerStaffName) {
        this.providerStaffName = providerStaffName;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getCemOrderNo() {
        return cemOrderNo;
    }

    public void setCemOrderNo(String cemOrderNo) {
        this.cemOrderNo = cemOrderNo;
    }

    public TserviceOrderInfoCommentViewOutDtoBean getTserviceOrderInfoCommentViewOutDto() {
        return tserviceOrderInfoCommentViewOutDto;
    }

    public void setTserviceOrderInfoCommentViewOutDto(TserviceOrderInfoCommentViewOutDtoBean tserviceOrderInfoCommentViewOutDto) {
        this.tserviceOrderInfoCommentViewOutDto = tserviceOrderInfoCommentViewOutDto;
    }

    /**
     * villageId is a String, while serviceId, companyId and communityStoreId are ints; each keeps
     * its own type in the Parcel, so a type change means changing the matching write and both
     * reads.
     */
    public String getVillageId() {
        return villageId;
    }

    public String getToCemStatus() {
        return toCemStatus;
    }

    public void setToCemStatus(String toCemStatus) {
        this.toCemStatus = toCemStatus;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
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
     * paymentStatus is an int, while paymentType, paymentPrice, paymentRemark and paymentAmount
     * are Strings. In writeToParcel paymentStatus is written with writeInt just before those four
     * Strings.
     */
    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getVisitingStartTime() {
        return visitingStartTime;
    }

    public void setVisitingStartTime(String visitingStartTime) {
        this.visitingStartTime = visitingStartTime;
    }

    public String getVisitingEndTime() {
        return visitingEndTime;
    }

    public void setVisitingEndTime(String visitingEndTime) {
        this.visitingEndTime = visitingEndTime;
    }

    public String getServiceSalePrice() {
        return serviceSalePrice;
    }

    public void setServiceSalePrice(String serviceSalePrice) {
        this.serviceSalePrice = serviceSalePrice;
    }

    public String getServicePicUrl() {
        return servicePicUrl;
    }

    public void setServicePicUrl(String servicePicUrl) {
        this.servicePicUrl = servicePicUrl;
    }

    public String getAppraiseStatus() {
        return appraiseStatus;
    }

    public void setAppraiseStatus(String appraiseStatus) {
        this.appraiseStatus = appraiseStatus;
    }

    /**
     * getServiceSubTitle/setServiceSubTitle and getServiceSubtitle/setServiceSubtitle below both
     * work on the same serviceSubtitle field. A value set through either pair is returned by both
     * getters.
     */
    public String getServiceSubTitle() {
        return serviceSubtitle;
    }

    public void setServiceSubTitle(String serviceSubtitle) {
        this.serviceSubtitle = serviceSubtitle;
    }

    public String getServiceSubtitle() {
        return serviceSubtitle;
    }

    public void setServiceSubtitle(String serviceSubtitle) {
        this.serviceSubtitle = serviceSubtitle;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getCemOrderRemark() {
        return cemOrderRemark;
    }

    public void setCemOrderRemark(String cemOrderRemark) {
        this.cemOrderRemark = cemOrderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getCommunityMemberPhone() {
        return communityMemberPhone;
    }

    public void setCommunityMemberPhone(String communityMemberPhone) {
        this.communityMemberPhone = communityMemberPhone;
    }

    public String getCommunityMemberName() {
        return communityMemberName;
    }

    public void setCommunityMemberName(String communityMemberName) {
        this.communityMemberName = communityMemberName;
    }

    /**
     * Returns the nested object itself, not a copy, so edits made through the returned reference
     * change what this record later writes to a Parcel.
     */
    public CommunityChargeUserOutDtoBean getCommunityChargeUserOutDto() {
        return communityChargeUserOutDto;
    }

    public void setCommunityChargeUserOutDto(CommunityChargeUserOutDtoBean communityChargeUserOutDto) {
        this.communityChargeUserOutDto = communityChargeUserOutDto;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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

    public int getVisitingType() {
        return visitingType;
    }

    public void setVisitingType(int visitingType) {
        this.visitingType = visitingType;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getVisitingDate() {
        return visitingDate;
    }

    public void setVisitingDate(String visitingDate) {
        this.visitingDate = visitingDate;
    }

    public String getVisitingDetailTime() {
        return visitingDetailTime;
    }

    public void setVisitingDetailTime(String visitingDetailTime) {
        this.visitingDetailTime = visitingDetailTime;
    }

    /**
     * Returns an empty string in place of null. This matters after unparcelling: if readString
     * gave null for this slot, the field is null, yet callers here get "" and can compare or
     * concatenate without a null check.
     */
    public String getProvinceCode() {
        return provinceCode == null ? "" : provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        // Stores an empty string when given null, so a value assigned through this setter is never
        // null. Only direct writes to the public field and the Parcel readers can leave null in
        // it.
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
     * Same null-to-empty mapping as the other address getters. For example, a record whose address
     * slot came back null yields "" here, so appending province, city, area and address getter
     * results never adds the text "null".
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCommunityStoreId() {
        return communityStoreId;
    }

    public void setCommunityStoreId(int communityStoreId) {
        this.communityStoreId = communityStoreId;
    }

    public String getCommunityStoreName() {
        return communityStoreName;
    }

    public void setCommunityStoreName(String communityStoreName) {
        this.communityStoreName = communityStoreName;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCommunityMemberId() {
        return communityMemberId;
    }

    public void setCommunityMemberId(int communityMemberId) {
        this.communityMemberId = communityMemberId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves ints at 0, the seven address Strings at "", and every other reference, including the
     * three nested objects, at null.
     */
    public CommunityWorksDetailBean() {
    }


    /**
     * Details of the staff member sent to the order, parcelled as two ints followed by three
     * Strings in the order id, chargeUserId, chargeUserName, chargeCode, chargePhone.
     */
    public static class CommunityChargeUserOutDtoBean implements Parcelable {

        /**
         * 上门方员工id
         */
        public int chargeUserId;
        /**
         * 上门方员工姓名
         */
        public String chargeUserName;
        /**
         * 上门方员工code
         */
        public String chargeCode;
        /**
         * 上门方员工手机号
         */
        public String chargePhone;
        /**
         * Declared last but written and read first in the Parcel.
         */
        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChargeUserId() {
            return chargeUserId;
        }

        public void setChargeUserId(int chargeUserId) {
            this.chargeUserId = chargeUserId;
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

        public CommunityChargeUserOutDtoBean() {
        }

        @Override
        public int describeContents() {
            // Zero means the parcelled content holds no file descriptors; the fields written are
            // only ints and Strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the format. The Parcel constructor below must read the same
            // five values in the same order, because a Parcel stores no field names, only values
            // in sequence.
            dest.writeInt(this.id);
            dest.writeInt(this.chargeUserId);
            dest.writeString(this.chargeUserName);
            dest.writeString(this.chargeCode);
            dest.writeString(this.chargePhone);
        }

        /**
         * Mirrors writeToParcel step for step. Moving one read, for example taking chargeUserId
         * before id, would swap the two int values in every copy without raising any error.
         */
        public CommunityChargeUserOutDtoBean(Parcel in) {
            this.id = in.readInt();
            this.chargeUserId = in.readInt();
            this.chargeUserName = in.readString();
            this.chargeCode = in.readString();
            this.chargePhone = in.readString();
        }

        /**
         * Android's Parcelable contract needs this public static CREATOR. The outer record's
         * readParcelable finds it by the class name written into the Parcel and calls
         * createFromParcel.
         */
        public static final Creator<CommunityChargeUserOutDtoBean> CREATOR = new Creator<CommunityChargeUserOutDtoBean>() {
            @Override
            public CommunityChargeUserOutDtoBean createFromParcel(Parcel source) {
                return new CommunityChargeUserOutDtoBean(source);
            }

            @Override
            public CommunityChargeUserOutDtoBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, as the Creator
                // contract expects for typed arrays.
                return new CommunityChargeUserOutDtoBean[size];
            }
        };
    }

    //评价信息
    public static class TserviceOrderInfoCommentViewOutDtoBean implements Parcelable {
        //appraiseContent	string
        //评价内容
        public String appraiseContent;
        //appraiseTime	string
        //评价时间
        public String appraiseTime;
        //attitudePoints	string
        //服务态度积分
        public String attitudePoints;
        //communityMemberId	integer
        //所属会员ID
        public int communityMemberId;
        //communityStoreId	integer
        //所属商铺ID
        public int communityStoreId;
        //communityStoreName	string
        //所属商铺名称
        public String communityStoreName;
        //companyId	integer
        //所属公司ID
        public int companyId;
        //companyName	string
        //所属公司名称
        public String companyName;
        //customerId	string
        //员工编号
        public String customerId;
        //customerNickname	string
        //会员姓名
        public String customerNickname;
        //customerPhone	string
        //会员手机号
        public String customerPhone;
        /**
         * The comment view's Parcel layout does not follow its field order. remark goes first, id
         * is the twentieth value and pictureMarketingList is last; the sequence in writeToParcel
         * is the only order that counts.
         */
        public int id;
        //isDeleted	string
        //是否删除
        public String isDeleted;
        //orderType	string
        //订单类型
        public String orderType;
        //professionalPonits	string
        //专业能力积分
        public String professionalPonits;
        //recommendFlag	integer
        //是否推广产品标志
        public int recommendFlag;
        //remark	string
        //评论备注
        public String remark;
        //serviceName	string
        //服务名称
        public String serviceName;
        //serviceOrderId	integer
        //关联订单ID
        public int serviceOrderId;
        //shareCount	string
        //是否分享朋友圈有礼标识
        public String shareCount;
        //status	integer
        //订单状态
        public int status;
        //timeKeepingPonits	string
        //计时积分
        public String timeKeepingPonits;
        //totalPoints	integer
        //总积分
        public int totalPoints;

        /**
         * CEM推广素材列表
         */
        public List<MemberFollowBean.PictureList> pictureMarketingList;

        /**
         * Leaves pictureMarketingList null; only the Parcel constructor gives it a list before
         * filling it.
         */
        public TserviceOrderInfoCommentViewOutDtoBean() {
        }

        /**
         * Reads 23 scalar values and then the picture list, in exactly the sequence writeToParcel
         * writes them. totalPoints, for example, is the seventh value; reading it before
         * serviceOrderId would swap those two ints silently.
         */
        public TserviceOrderInfoCommentViewOutDtoBean(Parcel in) {
            remark = in.readString();
            companyId = in.readInt();
            companyName = in.readString();
            communityStoreId = in.readInt();
            communityStoreName = in.readString();
            serviceOrderId = in.readInt();
            totalPoints = in.readInt();
            attitudePoints = in.readString();
            professionalPonits = in.readString();
            timeKeepingPonits = in.readString();
            orderType = in.readString();
            appraiseTime = in.readString();
            communityMemberId = in.readInt();
            customerId = in.readString();
            customerNickname = in.readString();
            customerPhone = in.readString();
            status = in.readInt();
            recommendFlag = in.readInt();
            appraiseContent = in.readString();
            id = in.readInt();
            isDeleted = in.readString();
            serviceName = in.readString();
            shareCount = in.readString();
            // readList appends to the list it is handed, so a fresh ArrayList is created first. If
            // the writer passed a null list, writeList stored a count of -1 and readList adds
            // nothing, so the copy ends up with an empty list instead of null.
            pictureMarketingList = new ArrayList<>();
            // Elements are rebuilt using PictureList's class loader so their parcelled class name
            // can be resolved.
            in.readList(pictureMarketingList, MemberFollowBean.PictureList.class.getClassLoader());
        }

        /**
         * Used by the outer record's readParcelable to rebuild the comment view from the slot that
         * follows communityChargeUserOutDto.
         */
        public static final Creator<TserviceOrderInfoCommentViewOutDtoBean> CREATOR = new Creator<TserviceOrderInfoCommentViewOutDtoBean>() {
            @Override
            public TserviceOrderInfoCommentViewOutDtoBean createFromParcel(Parcel source) {
                return new TserviceOrderInfoCommentViewOutDtoBean(source);
            }

            @Override
            public TserviceOrderInfoCommentViewOutDtoBean[] newArray(int size) {
                return new TserviceOrderInfoCommentViewOutDtoBean[size];
            }
        };

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCommunityStoreId() {
            return communityStoreId;
        }

        public void setCommunityStoreId(int communityStoreId) {
            this.communityStoreId = communityStoreId;
        }

        public String getCommunityStoreName() {
            return communityStoreName;
        }

        public void setCommunityStoreName(String communityStoreName) {
            this.communityStoreName = communityStoreName;
        }

        public int getServiceOrderId() {
            return serviceOrderId;
        }

        public void setServiceOrderId(int serviceOrderId) {
            this.serviceOrderId = serviceOrderId;
        }

        public int getTotalPoints() {
            return totalPoints;
        }

        public void setTotalPoints(int totalPoints) {
            this.totalPoints = totalPoints;
        }

        public String getAttitudePoints() {
            return attitudePoints;
        }

        public void setAttitudePoints(String attitudePoints) {
            this.attitudePoints = attitudePoints;
        }

        public String getProfessionalPonits() {
            return professionalPonits;
        }

        public void setProfessionalPonits(String professionalPonits) {
            this.professionalPonits = professionalPonits;
        }

        public String getTimeKeepingPonits() {
            return timeKeepingPonits;
        }

        public void setTimeKeepingPonits(String timeKeepingPonits) {
            this.timeKeepingPonits = timeKeepingPonits;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getAppraiseTime() {
            return appraiseTime;
        }

        public void setAppraiseTime(String appraiseTime) {
            this.appraiseTime = appraiseTime;
        }

        public int getCommunityMemberId() {
            return communityMemberId;
        }

        public void setCommunityMemberId(int communityMemberId) {
            this.communityMemberId = communityMemberId;
        }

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

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(int recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public String getAppraiseContent() {
            return appraiseContent;
        }

        public void setAppraiseContent(String appraiseContent) {
            this.appraiseContent = appraiseContent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object
         * and in what writeToParcel writes later.
         */
        public List<MemberFollowBean.PictureList> getPictureMarketingList() {
            return pictureMarketingList;
        }

        public void setPictureMarketingList(List<MemberFollowBean.PictureList> pictureMarketingList) {
            this.pictureMarketingList = pictureMarketingList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the order the Parcel constructor reads them. A new field must go at the
         * same position in both, for instance right after shareCount in each, ahead of the list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.remark);
            dest.writeInt(this.companyId);
            dest.writeString(this.companyName);
            dest.writeInt(this.communityStoreId);
            dest.writeString(this.communityStoreName);
            dest.writeInt(this.serviceOrderId);
            dest.writeInt(this.totalPoints);
            dest.writeString(this.attitudePoints);
            dest.writeString(this.professionalPonits);
            dest.writeString(this.timeKeepingPonits);
            dest.writeString(this.orderType);
            dest.writeString(this.appraiseTime);
            dest.writeInt(this.communityMemberId);
            dest.writeString(this.customerId);
            dest.writeString(this.customerNickname);
            dest.writeString(this.customerPhone);
            dest.writeInt(this.status);
            dest.writeInt(this.recommendFlag);
            dest.writeString(this.appraiseContent);
            dest.writeInt(this.id);
            dest.writeString(this.isDeleted);
            dest.writeString(this.serviceName);
            dest.writeString(this.shareCount);
            // writeList stores the element count and then writes each element through writeValue.
            // An element of a type Parcel cannot write makes writeValue throw.
            dest.writeList(this.pictureMarketingList);
        }
    }

    /**
     * Returns the nested reform object itself, so edits through it change this record's parcelled
     * content.
     */
    public ServiceOrderReformInfoDTOBean getServiceOrderReformInfoDTO() {
        return serviceOrderReformInfoDTO;
    }

    public void setServiceOrderReformInfoDTO(ServiceOrderReformInfoDTOBean serviceOrderReformInfoDTO) {
        this.serviceOrderReformInfoDTO = serviceOrderReformInfoDTO;
    }

    /**
     * Reform details parcelled as five Strings in the order deliveryTime, installTime, acceptTime,
     * reformContent, pictureUrl. That differs from the declaration order, where acceptTime comes
     * last.
     */
    public static class ServiceOrderReformInfoDTOBean implements  Parcelable{
        public String deliveryTime;
        public String installTime;
        public String reformContent;
        public String pictureUrl;
        public String acceptTime;

        public ServiceOrderReformInfoDTOBean() {
        }

        /**
         * Reads the five Strings in writeToParcel's order; acceptTime is the third read here even
         * though it is the fifth field declared.
         */
        public ServiceOrderReformInfoDTOBean(Parcel in) {
            deliveryTime = in.readString();
            installTime = in.readString();
            acceptTime = in.readString();
            reformContent = in.readString();
            pictureUrl = in.readString();
        }


        /**
         * The write order defines the layout that both the constructor and readFromParcel depend
         * on, so all three must change together.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deliveryTime);
            dest.writeString(installTime);
            dest.writeString(acceptTime);
            dest.writeString(reformContent);
            dest.writeString(pictureUrl);
        }

        /**
         * Repeats the constructor's reads to overwrite this instance's fields from a Parcel
         * positioned at this object's data. The Parcelable machinery does not call it, so it runs
         * only when code invokes it directly, yet it must still match writeToParcel.
         */
        public void readFromParcel(Parcel in) {
            deliveryTime = in.readString();
            installTime = in.readString();
            acceptTime = in.readString();
            reformContent = in.readString();
            pictureUrl = in.readString();
        }


        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getInstallTime() {
            return installTime;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        public String getReformContent() {
            return reformContent;
        }

        public void setReformContent(String reformContent) {
            this.reformContent = reformContent;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }



        /**
         * Used by the outer record's readParcelable for its final slot.
         */
        public static final Creator<ServiceOrderReformInfoDTOBean> CREATOR = new Creator<ServiceOrderReformInfoDTOBean>() {
            @Override
            public ServiceOrderReformInfoDTOBean createFromParcel(Parcel source) {
                return new ServiceOrderReformInfoDTOBean(source);
            }

            @Override
            public ServiceOrderReformInfoDTOBean[] newArray(int size) {
                return new ServiceOrderReformInfoDTOBean[size];
            }
        };
    }


    /**
     * Zero: none of the 66 values written below is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 66 values: ints, Strings and three nested objects. Their order is the whole format,
     * since the Parcel constructor and readFromParcel read by position. For instance visitingType
     * is the fifth value and an int, so reading a String there would misalign every value after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.orderId);
        dest.writeString(this.linkName);
        dest.writeString(this.linkPhone);
        dest.writeInt(this.visitingType);
        dest.writeString(this.visitingDate);
        dest.writeString(this.visitingDetailTime);
        // Address Strings go out as stored. A null put there by direct field assignment is written
        // as null, not as the empty string the getters would report.
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaName);
        dest.writeString(this.address);
        dest.writeInt(this.companyId);
        dest.writeString(this.companyName);
        dest.writeInt(this.communityStoreId);
        dest.writeString(this.communityStoreName);
        dest.writeString(this.staffId);
        dest.writeString(this.staffName);
        dest.writeString(this.staffPhone);
        dest.writeInt(this.status);
        dest.writeString(this.orderRemark);
        dest.writeString(this.cemOrderRemark);
        dest.writeInt(this.communityMemberId);
        dest.writeString(this.communityMemberPhone);
        dest.writeString(this.communityMemberName);
        dest.writeString(this.orderTime);
        dest.writeInt(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceSubtitle);
        dest.writeString(this.villageId);
        dest.writeString(this.villageName);
        // Written as a String, matching this class's String chargeUserId. The nested charge user's
        // int version travels separately inside communityChargeUserOutDto.
        dest.writeString(this.chargeUserId);
        dest.writeString(this.chargeUserName);
        dest.writeString(this.chargeCode);
        dest.writeString(this.chargePhone);
        dest.writeInt(this.paymentStatus);
        dest.writeString(this.paymentType);
        dest.writeString(this.paymentPrice);
        dest.writeString(this.paymentRemark);
        dest.writeString(this.paymentAmount);
        dest.writeString(this.visitingStartTime);
        dest.writeString(this.visitingEndTime);
        dest.writeString(this.serviceSalePrice);
        dest.writeString(this.servicePicUrl);
        dest.writeString(this.appraiseStatus);
        dest.writeString(this.toCemStatus);
        dest.writeString(this.cemOrderNo);
        dest.writeString(this.providerStaffName);
        dest.writeString(this.addressId);
        dest.writeString(this.denomination);
        // writeParcelable writes the object's class name and then calls its writeToParcel with the
        // same flags; a null object is written as a null name. The reader uses that name with the
        // supplied class loader to find the matching CREATOR.
        dest.writeParcelable(this.communityChargeUserOutDto, flags);
        dest.writeParcelable(this.tserviceOrderInfoCommentViewOutDto, flags);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.appointmentTime);
        dest.writeString(this.changeTimeFlag);
        dest.writeString(this.overTimeFlag);
        dest.writeString(this.rejectReason);
        dest.writeString(this.subRejectReasonName);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.examinationId);
        dest.writeString(this.serviceNetwork);
        dest.writeString(this.subServiceType);
        // The reform object is the last value. Any new field written after it must also be read
        // after it in both the constructor and readFromParcel.
        dest.writeParcelable(this.serviceOrderReformInfoDTO,flags);
    }

    /**
     * Rebuilds a record by reading the 66 values in writeToParcel's order. CREATOR calls this for
     * every unparcelled copy, and readFromParcel below duplicates the same sequence, so all three
     * must be changed together.
     */
    public CommunityWorksDetailBean(Parcel in) {
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.linkName = in.readString();
        this.linkPhone = in.readString();
        this.visitingType = in.readInt();
        this.visitingDate = in.readString();
        this.visitingDetailTime = in.readString();
        // These reads bypass the null-mapping setters, so the seven address fields may hold null
        // here; their getters still return "".
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.areaCode = in.readString();
        this.areaName = in.readString();
        this.address = in.readString();
        this.companyId = in.readInt();
        this.companyName = in.readString();
        this.communityStoreId = in.readInt();
        this.communityStoreName = in.readString();
        this.staffId = in.readString();
        this.staffName = in.readString();
        this.staffPhone = in.readString();
        this.status = in.readInt();
        this.orderRemark = in.readString();
        this.cemOrderRemark = in.readString();
        this.communityMemberId = in.readInt();
        this.communityMemberPhone = in.readString();
        this.communityMemberName = in.readString();
        this.orderTime = in.readString();
        this.serviceId = in.readInt();
        this.serviceName = in.readString();
        this.serviceType = in.readString();
        this.serviceSubtitle = in.readString();
        this.villageId = in.readString();
        this.villageName = in.readString();
        this.chargeUserId = in.readString();
        this.chargeUserName = in.readString();
        this.chargeCode = in.readString();
        this.chargePhone = in.readString();
        this.paymentStatus = in.readInt();
        this.paymentType = in.readString();
        this.paymentPrice = in.readString();
        this.paymentRemark = in.readString();
        this.paymentAmount = in.readString();
        this.visitingStartTime = in.readString();
        this.visitingEndTime = in.readString();
        this.serviceSalePrice = in.readString();
        this.servicePicUrl = in.readString();
        this.appraiseStatus = in.readString();
        this.toCemStatus = in.readString();
        this.cemOrderNo = in.readString();
        this.providerStaffName = in.readString();
        this.addressId = in.readString();
        this.denomination = in.readString();
        // readParcelable returns null for a null marker and otherwise finds
        // CommunityChargeUserOutDtoBean.CREATOR through the given class loader. The nested
        // object's five reads consume exactly what its writeToParcel wrote, keeping the following
        // arrivalTime read aligned.
        this.communityChargeUserOutDto = in.readParcelable(CommunityChargeUserOutDtoBean.class.getClassLoader());
        this.tserviceOrderInfoCommentViewOutDto = in.readParcelable(TserviceOrderInfoCommentViewOutDtoBean.class.getClassLoader());
        this.arrivalTime = in.readString();
        this.appointmentTime = in.readString();
        this.changeTimeFlag = in.readString();
        this.overTimeFlag = in.readString();
        this.rejectReason = in.readString();
        this.subRejectReasonName = in.readString();
        this.pictureUrl = in.readString();
        this.examinationId = in.readString();
        this.serviceNetwork = in.readString();
        this.subServiceType = in.readString();
        // Last read. Afterwards the Parcel's position is just past this record, which lets a
        // following value, such as the next record in a parcelled array, be read correctly.
        this.serviceOrderReformInfoDTO = in.readParcelable(ServiceOrderReformInfoDTOBean.class.getClassLoader());
    }

    /**
     * Lets Android rebuild a record from a Parcel through the constructor above. newArray lets
     * typed arrays of records be unparcelled, and readParcelable finds this field by class name.
     */
    public static final Creator<CommunityWorksDetailBean> CREATOR = new Creator<CommunityWorksDetailBean>() {
        @Override
        public CommunityWorksDetailBean createFromParcel(Parcel source) {
            return new CommunityWorksDetailBean(source);
        }

        @Override
        public CommunityWorksDetailBean[] newArray(int size) {
            return new CommunityWorksDetailBean[size];
        }
    };

    /**
     * Refills this existing instance from a Parcel using the same 66 reads as the constructor.
     * Each nested object is replaced by a new instance from readParcelable rather than updated in
     * place. The Parcelable machinery does not call this method, so it runs only when code invokes
     * it.
     */
    public void  readFromParcel(Parcel in){
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.linkName = in.readString();
        this.linkPhone = in.readString();
        this.visitingType = in.readInt();
        this.visitingDate = in.readString();
        this.visitingDetailTime = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.areaCode = in.readString();
        this.areaName = in.readString();
        this.address = in.readString();
        this.companyId = in.readInt();
        this.companyName = in.readString();
        this.communityStoreId = in.readInt();
        this.communityStoreName = in.readString();
        this.staffId = in.readString();
        this.staffName = in.readString();
        this.staffPhone = in.readString();
        this.status = in.readInt();
        this.orderRemark = in.readString();
        this.cemOrderRemark = in.readString();
        this.communityMemberId = in.readInt();
        this.communityMemberPhone = in.readString();
        this.communityMemberName = in.readString();
        this.orderTime = in.readString();
        this.serviceId = in.readInt();
        this.serviceName = in.readString();
        this.serviceType = in.readString();
        this.serviceSubtitle = in.readString();
        this.villageId = in.readString();
        this.villageName = in.readString();
        this.chargeUserId = in.readString();
        this.chargeUserName = in.readString();
        this.chargeCode = in.readString();
        this.chargePhone = in.readString();
        this.paymentStatus = in.readInt();
        this.paymentType = in.readString();
        this.paymentPrice = in.readString();
        this.paymentRemark = in.readString();
        this.paymentAmount = in.readString();
        this.visitingStartTime = in.readString();
        this.visitingEndTime = in.readString();
        this.serviceSalePrice = in.readString();
        this.servicePicUrl = in.readString();
        this.appraiseStatus = in.readString();
        this.toCemStatus = in.readString();
        this.cemOrderNo = in.readString();
        this.providerStaffName = in.readString();
        this.addressId = in.readString();
        this.denomination = in.readString();
        // Replaces any earlier charge-user object with a fresh instance, or with null if null was
        // written.
        this.communityChargeUserOutDto = in.readParcelable(CommunityChargeUserOutDtoBean.class.getClassLoader());
        this.tserviceOrderInfoCommentViewOutDto = in.readParcelable(TserviceOrderInfoCommentViewOutDtoBean.class.getClassLoader());
        this.arrivalTime = in.readString();
        this.appointmentTime = in.readString();
        this.changeTimeFlag = in.readString();
        this.overTimeFlag = in.readString();
        this.rejectReason = in.readString();
        this.subRejectReasonName = in.readString();
        this.pictureUrl = in.readString();
        this.examinationId = in.readString();
        this.serviceNetwork = in.readString();
        this.subServiceType = in.readString();
        this.serviceOrderReformInfoDTO = in.readParcelable(ServiceOrderReformInfoDTOBean.class.getClassLoader());
    }


}
