/*
 * Holds one record's values as a mutable bean whose fields are public and are also read and
 * written through plain getters and setters. Most getters return the stored value untouched.
 * getCityName, getCountyName and getProvinceName return an empty string in place of null. Fields
 * typed Object accept values of any runtime type, so readers must check the type before casting.
 * Int fields start at 0 and String and Object fields start at null until something writes them. No
 * method depends on another or on call order.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Setters store whatever they receive, null included, with no checks or conversion. Because the
 * fields are public, code that reads a field such as cityName directly sees null where the
 * matching getter would give an empty string.
 */
public class CulesResp {

    /**
     * Object-typed fields like this one have no compile-time type, so any value can be stored and
     * the getter returns that same reference; callers need an instanceof check before casting.
     */
    public Object activityId;
    public Object activityName;
    /**
     * Text fields like this one start as null and stay null until set. Unlike the three name
     * getters further down, their getters do not substitute a default.
     */
    public String address;
    /**
     * Int fields like addressId default to 0, so an unset value and a stored 0 read the same
     * through the getter.
     */
    public int addressId;
    public String area;
    public String areaCode;
    public Object assistUserId;
    public Object assistUserName;
    /**
     * auditStatus is kept as a String while the related auditTime is an Object; nothing here links
     * the two or checks their values.
     */
    public String auditStatus;
    public Object auditTime;
    public Object baseDecoration;
    public String buryPipe;
    public String channelCode;
    public String chargeCode;
    /**
     * chargePhone is an Object while customerPhone and the other charge fields are Strings, so
     * code that shows or compares phone values has to handle both types.
     */
    public Object chargePhone;
    public String chargeUserId;
    public String chargeUserName;
    /**
     * city and cityName are independent fields. Setting one never fills the other, and only the
     * cityName getter replaces null with an empty string.
     */
    public String city;
    public String cityCode;
    public String cityId;
    public String cityName;
    /**
     * cluesId and id are separate int fields. Nothing here keeps them equal, and both read 0 when
     * never set.
     */
    public int cluesId;
    public String cluesLevel;
    public Object cluesNote;
    public String cluesSource;
    public String cluesSourceId;
    public String cluesType;
    public int companyId;
    public String companyName;
    public String contentText;
    /**
     * countyId is returned as stored, null included; only countyName gets the empty-string default
     * in its getter.
     */
    public String countyId;
    public String countyName;
    public Object createUserId;
    public String createdBy;
    /**
     * Dates are plain Strings kept exactly as supplied. No parsing or format check happens, so
     * ordering or comparing them needs conversion by the caller.
     */
    public String createdDate;
    public Object customServiceCode;
    public int customerId;
    public String customerName;
    public String customerPhone;
    public Object customerService;
    public Object dealService;
    public Object decorateProgres;
    public Object detailTypeValue;
    public String followUpStatus;
    public String followUpStatusName;
    public String fundingTime;
    public String gender;
    public String genderId;
    public Object homeService;
    /**
     * houseArea and kitchenArea are Strings, so any arithmetic on them needs parsing first, and a
     * null or non-numeric text cannot be parsed as a number.
     */
    public String houseArea;
    public String houseType;
    public String houseTypeId;
    public int id;
    public Object intention;
    public String intentionProduct;
    /**
     * The flag-like fields isDeal, isDeleted, isIntoStores and isJoinWechat use three types
     * (Object, int, String, Object), so each needs its own test. isIntoStores, being a String,
     * must be compared with equals rather than ==.
     */
    public Object isDeal;
    /**
     * isDeleted reads 0 when never set, and nothing in this class reads it or filters on it.
     */
    public int isDeleted;
    public String isIntoStores;
    public Object isJoinWechat;
    public String kitchenArea;
    public String kitchenType;
    public Object lastServiceAction;
    public Object latentCustomerService;
    public String modifiedBy;
    public String modifiedDate;
    public Object nexus;
    public Object noApplianceService;
    public Object others;
    /**
     * province and provinceName are separate fields. As with city, only the name field's getter
     * turns null into an empty string.
     */
    public String province;
    public String provinceCode;
    public String provinceId;
    public String provinceName;
    public String radioCode;
    public Object regularSubscriber;
    public Object remark;
    public Object reviewStatus;
    public Object reviseTime;
    public Object screenshots;
    public Object serviceAction;
    public Object serviceProcess;
    public Object sourceId;
    public Object sourcesInstructions;
    public Object stateName;
    /**
     * status is a String while stateName, reviewStatus and visitStatus are Objects, and none is
     * checked against a fixed set of values here.
     */
    public String status;
    /**
     * stroeCode is an Object but stroeId and stroeName are Strings. The getter and setter names
     * repeat this spelling exactly.
     */
    public Object stroeCode;
    public String stroeId;
    public String stroeName;
    /**
     * All the superiorStaff fields are Objects, mobile and order included, so none is guaranteed
     * to be text or a number.
     */
    public Object superiorStaffDepartment;
    public Object superiorStaffId;
    public Object superiorStaffMobile;
    public Object superiorStaffName;
    public Object superiorStaffOrder;
    public Object superiorStaffPosition;
    public Object totalScore;
    public Object type;
    public Object userId;
    public Object utmSource;
    /**
     * villageId is an int paired with the String villageName; as with the other int fields, 0
     * means either unset or a real 0.
     */
    public int villageId;
    public String villageName;
    public Object visitStatus;
    public Object visitTime;
    public Object woodService;

    /**
     * Getters return the stored field directly. An Object field therefore hands out the very
     * instance held here, and changing a mutable one changes this record too.
     */
    public Object getActivityId() {
        return activityId;
    }

    public Object getActivityName() {
        return activityName;
    }

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Object getAssistUserId() {
        return assistUserId;
    }

    public Object getAssistUserName() {
        return assistUserName;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public Object getBaseDecoration() {
        return baseDecoration;
    }

    public String getBuryPipe() {
        return buryPipe;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public Object getChargePhone() {
        return chargePhone;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Returns "" instead of null, so callers can concatenate or measure the name without a null
     * check. A never-set cityName gives "", and a stored "A" gives "A".
     */
    public String getCityName() {
        // Only the returned value changes and the field itself keeps null. After
        // setCityName(null), this call still yields an empty string.
        return cityName==null?"":cityName;
    }

    public int getCluesId() {
        return cluesId;
    }

    public String getCluesLevel() {
        return cluesLevel;
    }

    public Object getCluesNote() {
        return cluesNote;
    }

    public String getCluesSource() {
        return cluesSource;
    }

    public String getCluesSourceId() {
        return cluesSourceId;
    }

    public String getCluesType() {
        return cluesType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContentText() {
        return contentText;
    }

    public String getCountyId() {
        return countyId;
    }

    /**
     * Applies the same null-to-empty rule to countyName, while getCountyId above returns null
     * unchanged.
     */
    public String getCountyName() {
        return countyName==null?"":countyName;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Object getCustomServiceCode() {
        return customServiceCode;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public Object getCustomerService() {
        return customerService;
    }

    public Object getDealService() {
        return dealService;
    }

    public Object getDecorateProgres() {
        return decorateProgres;
    }

    public Object getDetailTypeValue() {
        return detailTypeValue;
    }

    public String getFollowUpStatus() {
        return followUpStatus;
    }

    public String getFollowUpStatusName() {
        return followUpStatusName;
    }

    public String getFundingTime() {
        return fundingTime;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderId() {
        return genderId;
    }

    public Object getHomeService() {
        return homeService;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    /**
     * Returns 0 for a record whose id was never set, which callers cannot tell apart from a real
     * id of 0.
     */
    public int getId() {
        return id;
    }

    public Object getIntention() {
        return intention;
    }

    public String getIntentionProduct() {
        return intentionProduct;
    }

    public Object getIsDeal() {
        return isDeal;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getIsIntoStores() {
        return isIntoStores;
    }

    public Object getIsJoinWechat() {
        return isJoinWechat;
    }

    public String getKitchenArea() {
        return kitchenArea;
    }

    public String getKitchenType() {
        return kitchenType;
    }

    public Object getLastServiceAction() {
        return lastServiceAction;
    }

    public Object getLatentCustomerService() {
        return latentCustomerService;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Object getNexus() {
        return nexus;
    }

    public Object getNoApplianceService() {
        return noApplianceService;
    }

    public Object getOthers() {
        return others;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * provinceName reads as "" when null, while getProvince, getProvinceCode and getProvinceId
     * return null unchanged.
     */
    public String getProvinceName() {
        return provinceName==null?"":provinceName;
    }

    public String getRadioCode() {
        return radioCode;
    }

    public Object getRegularSubscriber() {
        return regularSubscriber;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getReviewStatus() {
        return reviewStatus;
    }

    public Object getReviseTime() {
        return reviseTime;
    }

    public Object getScreenshots() {
        return screenshots;
    }

    public Object getServiceAction() {
        return serviceAction;
    }

    public Object getServiceProcess() {
        return serviceProcess;
    }

    public Object getSourceId() {
        return sourceId;
    }

    public Object getSourcesInstructions() {
        return sourcesInstructions;
    }

    public Object getStateName() {
        return stateName;
    }

    public String getStatus() {
        return status;
    }

    public Object getStroeCode() {
        return stroeCode;
    }

    public String getStroeId() {
        return stroeId;
    }

    public String getStroeName() {
        return stroeName;
    }

    public Object getSuperiorStaffDepartment() {
        return superiorStaffDepartment;
    }

    public Object getSuperiorStaffId() {
        return superiorStaffId;
    }

    public Object getSuperiorStaffMobile() {
        return superiorStaffMobile;
    }

    public Object getSuperiorStaffName() {
        return superiorStaffName;
    }

    public Object getSuperiorStaffOrder() {
        return superiorStaffOrder;
    }

    public Object getSuperiorStaffPosition() {
        return superiorStaffPosition;
    }

    public Object getTotalScore() {
        return totalScore;
    }

    public Object getType() {
        return type;
    }

    public Object getUserId() {
        return userId;
    }

    public Object getUtmSource() {
        return utmSource;
    }

    public int getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public Object getVisitStatus() {
        return visitStatus;
    }

    public Object getVisitTime() {
        return visitTime;
    }

    public Object getWoodService() {
        return woodService;
    }

    /**
     * Setters perform a plain assignment with no validation, trimming or null check, and the last
     * call wins. Passing null clears a field, except that the three name getters then report an
     * empty string.
     */
    public void setActivityId(Object activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(Object activityName) {
        this.activityName = activityName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAssistUserId(Object assistUserId) {
        this.assistUserId = assistUserId;
    }

    public void setAssistUserName(Object assistUserName) {
        this.assistUserName = assistUserName;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public void setBaseDecoration(Object baseDecoration) {
        this.baseDecoration = baseDecoration;
    }

    public void setBuryPipe(String buryPipe) {
        this.buryPipe = buryPipe;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public void setChargePhone(Object chargePhone) {
        this.chargePhone = chargePhone;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Storing null or "" here makes getCityName return "" in both cases, so the getter cannot show
     * which of the two was set.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCluesId(int cluesId) {
        this.cluesId = cluesId;
    }

    public void setCluesLevel(String cluesLevel) {
        this.cluesLevel = cluesLevel;
    }

    public void setCluesNote(Object cluesNote) {
        this.cluesNote = cluesNote;
    }

    public void setCluesSource(String cluesSource) {
        this.cluesSource = cluesSource;
    }

    public void setCluesSourceId(String cluesSourceId) {
        this.cluesSourceId = cluesSourceId;
    }

    public void setCluesType(String cluesType) {
        this.cluesType = cluesType;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomServiceCode(Object customServiceCode) {
        this.customServiceCode = customServiceCode;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCustomerService(Object customerService) {
        this.customerService = customerService;
    }

    public void setDealService(Object dealService) {
        this.dealService = dealService;
    }

    public void setDecorateProgres(Object decorateProgres) {
        this.decorateProgres = decorateProgres;
    }

    public void setDetailTypeValue(Object detailTypeValue) {
        this.detailTypeValue = detailTypeValue;
    }

    public void setFollowUpStatus(String followUpStatus) {
        this.followUpStatus = followUpStatus;
    }

    public void setFollowUpStatusName(String followUpStatusName) {
        this.followUpStatusName = followUpStatusName;
    }

    public void setFundingTime(String fundingTime) {
        this.fundingTime = fundingTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public void setHomeService(Object homeService) {
        this.homeService = homeService;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setHouseTypeId(String houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    /**
     * Overwrites id without touching cluesId or customerId; any link between those ids is up to
     * the caller.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIntention(Object intention) {
        this.intention = intention;
    }

    public void setIntentionProduct(String intentionProduct) {
        this.intentionProduct = intentionProduct;
    }

    public void setIsDeal(Object isDeal) {
        this.isDeal = isDeal;
    }

    /**
     * Any int is accepted, and the class does not restrict the value to 0 or 1.
     */
    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsIntoStores(String isIntoStores) {
        this.isIntoStores = isIntoStores;
    }

    public void setIsJoinWechat(Object isJoinWechat) {
        this.isJoinWechat = isJoinWechat;
    }

    public void setKitchenArea(String kitchenArea) {
        this.kitchenArea = kitchenArea;
    }

    public void setKitchenType(String kitchenType) {
        this.kitchenType = kitchenType;
    }

    public void setLastServiceAction(Object lastServiceAction) {
        this.lastServiceAction = lastServiceAction;
    }

    public void setLatentCustomerService(Object latentCustomerService) {
        this.latentCustomerService = latentCustomerService;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setNexus(Object nexus) {
        this.nexus = nexus;
    }

    public void setNoApplianceService(Object noApplianceService) {
        this.noApplianceService = noApplianceService;
    }

    public void setOthers(Object others) {
        this.others = others;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRadioCode(String radioCode) {
        this.radioCode = radioCode;
    }

    public void setRegularSubscriber(Object regularSubscriber) {
        this.regularSubscriber = regularSubscriber;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setReviewStatus(Object reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviseTime(Object reviseTime) {
        this.reviseTime = reviseTime;
    }

    public void setScreenshots(Object screenshots) {
        this.screenshots = screenshots;
    }

    public void setServiceAction(Object serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setServiceProcess(Object serviceProcess) {
        this.serviceProcess = serviceProcess;
    }

    public void setSourceId(Object sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourcesInstructions(Object sourcesInstructions) {
        this.sourcesInstructions = sourcesInstructions;
    }

    public void setStateName(Object stateName) {
        this.stateName = stateName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStroeCode(Object stroeCode) {
        this.stroeCode = stroeCode;
    }

    public void setStroeId(String stroeId) {
        this.stroeId = stroeId;
    }

    public void setStroeName(String stroeName) {
        this.stroeName = stroeName;
    }

    public void setSuperiorStaffDepartment(Object superiorStaffDepartment) {
        this.superiorStaffDepartment = superiorStaffDepartment;
    }

    public void setSuperiorStaffId(Object superiorStaffId) {
        this.superiorStaffId = superiorStaffId;
    }

    public void setSuperiorStaffMobile(Object superiorStaffMobile) {
        this.superiorStaffMobile = superiorStaffMobile;
    }

    public void setSuperiorStaffName(Object superiorStaffName) {
        this.superiorStaffName = superiorStaffName;
    }

    public void setSuperiorStaffOrder(Object superiorStaffOrder) {
        this.superiorStaffOrder = superiorStaffOrder;
    }

    public void setSuperiorStaffPosition(Object superiorStaffPosition) {
        this.superiorStaffPosition = superiorStaffPosition;
    }

    public void setTotalScore(Object totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * type is an Object, so values of different runtime types, such as a String and later an
     * Integer, can be stored, and getType returns whichever was set last.
     */
    public void setType(Object type) {
        this.type = type;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setUtmSource(Object utmSource) {
        this.utmSource = utmSource;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setVisitStatus(Object visitStatus) {
        this.visitStatus = visitStatus;
    }

    /**
     * visitTime accepts any object, so a String, a number or a date object can be stored here, and
     * getVisitTime returns it unchanged.
     */
    public void setVisitTime(Object visitTime) {
        this.visitTime = visitTime;
    }

    public void setWoodService(Object woodService) {
        this.woodService = woodService;
    }
}
