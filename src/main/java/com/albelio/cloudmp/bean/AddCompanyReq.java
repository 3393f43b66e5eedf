/*
 * Holds a company record as public fields, mostly strings, and passes it between Android
 * components as a Parcelable. A Parcel is read back by position, so writeToParcel and the Parcel
 * constructor walk the fields in one shared order. That order is isFromApp first, then the
 * identity, address, contact, owner, audit and store strings, the int signCoAgreement, three
 * agreement strings, the designer map as a count followed by key and value pairs, and the
 * remaining strings. Android rebuilds instances through CREATOR, which calls that constructor.
 * Four getters turn a null into an empty string; the other accessors pass values through
 * unchanged.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class AddCompanyReq implements Parcelable {
    public String companyId;
    public String companyName;
    public String code;// 客户编码
    public String name;
    public String fullName;// 全称
    public String businessLicenseCode;// 营业执照号
    public String category;
    public String categoryName;
    public String provicenId;
    public String provicenName;
    public String cityId;
    public String cityName;// 市
    public String countyId;
    public String countyName;// 区
    public String address;// 详细地址
    public String contactName;
    public String contactPhone;// 微信/电话
    public String chargeUserId;
    public String chargeUserCode;
    public String chargeUserName;
    public String chargeUserPhone;
    public String dealersUserCode;// 归属经销商编号
    public String dealersUserName;// 归属经销商名称
    public String dealersUserPhone;// 归属经销商联系方式
    public String departmentId;
    public String departmentName;
    public String auditStatus;
    public String auditMsg;
    public String validStartTime;
    public String validEndTime;
    public String status;
    public String remark;// 客户介绍
    public String decOrderPics;
    public String createdDate;
    public String id;
    public String designerNum;
    public String orderNum;
    public String createDesigner;
    public String storeId;
    public String storeName;
    public String isApprovalUser;
    public String followStatusName;

    /**
     * The only primitive field: it is 0 after the no-arg constructor and is parceled with writeInt
     * and readInt, in the slot between followStatusName and coContent.
     */
    public int signCoAgreement;//有无电子协议：0无；1有
    public String coContent;//C0协议内容
    public String coValidStartTime;// 协议有效期开始时间
    public String coValidEndTime;// 协议有效期结束时间
    /**
     * Read from a Parcel, this is always a new non-null HashMap, even when it holds no entries.
     * Before writeToParcel runs, it may be null, in which case it is written as an empty map.
     */
    public Map<String, String> designerAddDto;//设计师信息 key：姓名 value:手机号
    /**
     * This field and those after it are parceled after the designer map, in declaration order down
     * to wechat.
     */
    public String areaStoresNum;//授权门店个数
    public String yearOrderNum;//预计年订单数量
    public String isTopCustomer;//是否为头部公司 0 不是 1 是 默认0
    public String cooperationMode;//合作模式 ：单项出口；互有
    public String hasMaterialExhibitionHall;//有无展厅 0无展厅，1线上样板间，2 线上展厅，3线下展厅，4线上+线下展厅
    public String exhibitionHallName;// 展厅名称
    public String exhibitionHallAcreage;//展厅面积（平方）
    public String kitchenCooperationBrand;//橱柜合作品牌

    public String abbreviation;//单位标称简写
    public String storeCode;//店面编号
    public String customerClassifyCode;//客户分类编码
    public String customerClassifyName;//客户分类名称
    public String wechat;// 微信号


    /**
     * Declared last but parceled first: both writeToParcel and the Parcel constructor handle it
     * before companyId.
     */
    public String isFromApp;//  0:pc;1:app


    /**
     * Android looks up this public static final CREATOR field by name to rebuild instances;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<AddCompanyReq> CREATOR = new Creator<AddCompanyReq>() {
        @Override
        public AddCompanyReq createFromParcel(Parcel in) {
            return new AddCompanyReq(in);
        }

        @Override
        public AddCompanyReq[] newArray(int size) {
            return new AddCompanyReq[size];
        }
    };

    /**
     * Leaves every reference field null, the designer map included, and signCoAgreement at 0;
     * values are then filled in through the public fields or the setters.
     */
    public AddCompanyReq() {
    }

    public String getIsFromApp() {
        return isFromApp;
    }

    public void setIsFromApp(String isFromApp) {
        this.isFromApp = isFromApp;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBusinessLicenseCode() {
        return businessLicenseCode;
    }

    public void setBusinessLicenseCode(String businessLicenseCode) {
        this.businessLicenseCode = businessLicenseCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProvicenId() {
        return provicenId;
    }

    public void setProvicenId(String provicenId) {
        this.provicenId = provicenId;
    }

    public String getProvicenName() {
        // Returns an empty string in place of null, so joining the region parts never yields the
        // text null. For example, a null province with a city set gives just the city when the two
        // getters are concatenated. The field itself stays null and is parceled as null.
        return null == provicenName ? "" : provicenName;
    }

    public void setProvicenName(String provicenName) {
        // Stores the value as given; a null set here still reads back as an empty string through
        // the getter.
        this.provicenName = provicenName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        // Same null-to-empty rule as getProvicenName; getCityId does not apply it and can return
        // null.
        return null == cityName ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        // Same null-to-empty rule; the matching id getter returns the raw field.
        return null == countyName ? "" : countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        // Null becomes an empty string here as well, while the field and the Parcel keep the null.
        return null == address ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public String getChargeUserCode() {
        return chargeUserCode;
    }

    public void setChargeUserCode(String chargeUserCode) {
        this.chargeUserCode = chargeUserCode;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getChargeUserPhone() {
        return chargeUserPhone;
    }

    public void setChargeUserPhone(String chargeUserPhone) {
        this.chargeUserPhone = chargeUserPhone;
    }

    public String getDealersUserCode() {
        return dealersUserCode;
    }

    public void setDealersUserCode(String dealersUserCode) {
        this.dealersUserCode = dealersUserCode;
    }

    public String getDealersUserName() {
        return dealersUserName;
    }

    public void setDealersUserName(String dealersUserName) {
        this.dealersUserName = dealersUserName;
    }

    public String getDealersUserPhone() {
        return dealersUserPhone;
    }

    public void setDealersUserPhone(String dealersUserPhone) {
        this.dealersUserPhone = dealersUserPhone;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditMsg() {
        return auditMsg;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDecOrderPics() {
        return decOrderPics;
    }

    public void setDecOrderPics(String decOrderPics) {
        this.decOrderPics = decOrderPics;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesignerNum() {
        return designerNum;
    }

    public void setDesignerNum(String designerNum) {
        this.designerNum = designerNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCreateDesigner() {
        return createDesigner;
    }

    public void setCreateDesigner(String createDesigner) {
        this.createDesigner = createDesigner;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getIsApprovalUser() {
        return isApprovalUser;
    }

    public void setIsApprovalUser(String isApprovalUser) {
        this.isApprovalUser = isApprovalUser;
    }

    public String getFollowStatusName() {
        return followStatusName;
    }

    public void setFollowStatusName(String followStatusName) {
        this.followStatusName = followStatusName;
    }

    public int getSignCoAgreement() {
        // Returns the primitive, so an unset value reads as 0 rather than null.
        return signCoAgreement;
    }

    public void setSignCoAgreement(int signCoAgreement) {
        this.signCoAgreement = signCoAgreement;
    }

    public String getCoContent() {
        return coContent;
    }

    public void setCoContent(String coContent) {
        this.coContent = coContent;
    }

    public String getCoValidStartTime() {
        return coValidStartTime;
    }

    public void setCoValidStartTime(String coValidStartTime) {
        this.coValidStartTime = coValidStartTime;
    }

    public String getCoValidEndTime() {
        return coValidEndTime;
    }

    public void setCoValidEndTime(String coValidEndTime) {
        this.coValidEndTime = coValidEndTime;
    }

    public Map<String, String> getDesignerAddDto() {
        // Returns the map object held by this instance, so a caller's changes to it show up in the
        // next writeToParcel.
        return designerAddDto;
    }

    public void setDesignerAddDto(Map<String, String> designerAddDto) {
        // Keeps the passed map by reference, so later changes the caller makes to that map are
        // parceled too.
        this.designerAddDto = designerAddDto;
    }

    public String getAreaStoresNum() {
        return areaStoresNum;
    }

    public void setAreaStoresNum(String areaStoresNum) {
        this.areaStoresNum = areaStoresNum;
    }

    public String getYearOrderNum() {
        return yearOrderNum;
    }

    public void setYearOrderNum(String yearOrderNum) {
        this.yearOrderNum = yearOrderNum;
    }

    public String getIsTopCustomer() {
        return isTopCustomer;
    }

    public void setIsTopCustomer(String isTopCustomer) {
        this.isTopCustomer = isTopCustomer;
    }

    public String getCooperationMode() {
        return cooperationMode;
    }

    public void setCooperationMode(String cooperationMode) {
        this.cooperationMode = cooperationMode;
    }

    public String getHasMaterialExhibitionHall() {
        return hasMaterialExhibitionHall;
    }

    public void setHasMaterialExhibitionHall(String hasMaterialExhibitionHall) {
        this.hasMaterialExhibitionHall = hasMaterialExhibitionHall;
    }

    public String getExhibitionHallName() {
        return exhibitionHallName;
    }

    public void setExhibitionHallName(String exhibitionHallName) {
        this.exhibitionHallName = exhibitionHallName;
    }

    public String getExhibitionHallAcreage() {
        return exhibitionHallAcreage;
    }

    public void setExhibitionHallAcreage(String exhibitionHallAcreage) {
        this.exhibitionHallAcreage = exhibitionHallAcreage;
    }

    public String getKitchenCooperationBrand() {
        return kitchenCooperationBrand;
    }

    public void setKitchenCooperationBrand(String kitchenCooperationBrand) {
        this.kitchenCooperationBrand = kitchenCooperationBrand;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getCustomerClassifyCode() {
        return customerClassifyCode;
    }

    public void setCustomerClassifyCode(String customerClassifyCode) {
        this.customerClassifyCode = customerClassifyCode;
    }

    public String getCustomerClassifyName() {
        return customerClassifyName;
    }

    public void setCustomerClassifyName(String customerClassifyName) {
        this.customerClassifyName = customerClassifyName;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Rebuilds an instance by reading values in the exact sequence writeToParcel wrote them. Each
     * read consumes the next slot, so one missing, extra or reordered read shifts every later
     * field onto the wrong value or onto the int and count slots.
     */
    public AddCompanyReq(Parcel in) {
        // Read first because writeToParcel writes it first, ahead of companyId.
        isFromApp = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        code = in.readString();
        name = in.readString();
        fullName = in.readString();
        businessLicenseCode = in.readString();
        category = in.readString();
        categoryName = in.readString();
        provicenId = in.readString();
        provicenName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        countyId = in.readString();
        countyName = in.readString();
        address = in.readString();
        contactName = in.readString();
        contactPhone = in.readString();
        chargeUserId = in.readString();
        chargeUserCode = in.readString();
        chargeUserName = in.readString();
        chargeUserPhone = in.readString();
        dealersUserCode = in.readString();
        dealersUserName = in.readString();
        dealersUserPhone = in.readString();
        departmentId = in.readString();
        departmentName = in.readString();
        auditStatus = in.readString();
        auditMsg = in.readString();
        validStartTime = in.readString();
        validEndTime = in.readString();
        status = in.readString();
        remark = in.readString();
        decOrderPics = in.readString();
        createdDate = in.readString();
        id = in.readString();
        designerNum = in.readString();
        orderNum = in.readString();
        createDesigner = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        isApprovalUser = in.readString();
        followStatusName = in.readString();

        // Uses readInt, not readString, since this slot holds the int written by writeInt; reading
        // it as a string would misalign every following read.
        signCoAgreement = in.readInt();
        coContent = in.readString();
        coValidStartTime = in.readString();
        coValidEndTime = in.readString();

        // Number of designer entries, written just before the pairs; a count of 0 skips the loop.
        // A negative count would make the HashMap constructor throw IllegalArgumentException.
        int size = in.readInt();
        // Capacity is sized from the count.
        designerAddDto = new HashMap<String, String>(size);
        for (int i = 0; i < size; i++) {
            // Key then value, matching the order writeToParcel uses for each entry; a null written
            // for either comes back as null, which HashMap accepts.
            String key = in.readString();
            String value = in.readString();
            // If two pairs share a key, the later value replaces the earlier, so the map can end
            // up smaller than the count. For example, count 2 with pairs (A, 1) and (A, 2) leaves
            // one entry, A to 2.
            designerAddDto.put(key, value);
        }


        // The remaining strings follow the map in the same order as in writeToParcel, ending with
        // wechat.
        areaStoresNum = in.readString();
        yearOrderNum = in.readString();
        isTopCustomer = in.readString();
        cooperationMode = in.readString();
        hasMaterialExhibitionHall = in.readString();
        exhibitionHallName = in.readString();
        exhibitionHallAcreage = in.readString();
        kitchenCooperationBrand = in.readString();
        abbreviation = in.readString();
        storeCode = in.readString();
        customerClassifyCode = in.readString();
        customerClassifyName = in.readString();
        wechat = in.readString();

    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors; every field is a string, an int or a map
        // of strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First slot; the constructor reads isFromApp before anything else.
        dest.writeString(isFromApp);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(fullName);
        dest.writeString(businessLicenseCode);
        dest.writeString(category);
        dest.writeString(categoryName);
        dest.writeString(provicenId);
        dest.writeString(provicenName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(countyId);
        dest.writeString(countyName);
        dest.writeString(address);
        dest.writeString(contactName);
        dest.writeString(contactPhone);
        dest.writeString(chargeUserId);
        dest.writeString(chargeUserCode);
        dest.writeString(chargeUserName);
        dest.writeString(chargeUserPhone);
        dest.writeString(dealersUserCode);
        dest.writeString(dealersUserName);
        dest.writeString(dealersUserPhone);
        dest.writeString(departmentId);
        dest.writeString(departmentName);
        dest.writeString(auditStatus);
        dest.writeString(auditMsg);
        dest.writeString(validStartTime);
        dest.writeString(validEndTime);
        dest.writeString(status);
        dest.writeString(remark);
        dest.writeString(decOrderPics);
        dest.writeString(createdDate);
        dest.writeString(id);
        dest.writeString(designerNum);
        dest.writeString(orderNum);
        dest.writeString(createDesigner);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(isApprovalUser);
        dest.writeString(followStatusName);

        // Must stay writeInt to pair with readInt in the constructor.
        dest.writeInt(signCoAgreement);
        dest.writeString(coContent);
        dest.writeString(coValidStartTime);
        dest.writeString(coValidEndTime);

        // A null map is written as an empty one: the count 0 goes out with no pairs, and the
        // reader then builds an empty HashMap. The substitute map is local and is not stored back
        // into designerAddDto.
        Map<String, String> designers = designerAddDto == null ? new HashMap<String, String>() : designerAddDto;
        // The count goes before the pairs so the reader knows how many key and value reads to
        // make.
        dest.writeInt(designers.size());
        // Entries come out in HashMap iteration order, which the reader does not rely on because
        // it puts each pair into a new map. For example, a map of two entries writes 2 followed by
        // four strings.
        for (Map.Entry<String, String> entry : designers.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        // Written after the map, in the order the constructor reads them after its map loop.
        dest.writeString(areaStoresNum);
        dest.writeString(yearOrderNum);
        dest.writeString(isTopCustomer);
        dest.writeString(cooperationMode);
        dest.writeString(hasMaterialExhibitionHall);
        dest.writeString(exhibitionHallName);
        dest.writeString(exhibitionHallAcreage);
        dest.writeString(kitchenCooperationBrand);
        dest.writeString(abbreviation);
        dest.writeString(storeCode);
        dest.writeString(customerClassifyCode);
        dest.writeString(customerClassifyName);
        dest.writeString(wechat);

    }


}
