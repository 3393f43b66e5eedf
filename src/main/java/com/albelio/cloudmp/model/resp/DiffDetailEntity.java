/*
 * A Parcelable data record that carries a large set of text and numeric fields between Android
 * components by flattening them into a Parcel. writeToParcel writes every field as one positional
 * sequence. The Parcel constructor, which CREATOR calls, reads them back in exactly that sequence
 * and with the same types, so the two lists must change together. Getters mostly return fields as
 * they are, but seven of them turn null into an empty string. Setters assign without any check.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All fields are public, so callers may read or assign them directly. A direct read skips the
 * null-to-empty fallback that some getters apply. A direct write has the same effect as the
 * matching setter, because no setter validates its argument.
 */
public class DiffDetailEntity implements Parcelable {
    /**
     * Field declaration order here matches the order used in both writeToParcel and the Parcel
     * constructor, from workStoreBrandName down to wechat. A Parcel stores no field names, so this
     * alignment alone decides which value lands in which field after a round trip.
     */
    public String workStoreBrandName;
    /**
     * isApprovalUser travels as an int through writeInt and readInt. An instance built with the
     * no-arg constructor holds 0 here until it is set.
     */
    public int isApprovalUser;
    public String approvalUserCode;
    public String stationType;
    public String stationTypeCode;
    public String chargeUserPhone;
    public String companyName;
    /**
     * departmentId is a String, while companyId, storeId and chargeUserId are int, so it goes
     * through writeString and readString. Changing its type means changing the write call, the
     * read call and both accessors together.
     */
    public String departmentId;
    public String isFromApp;
    /**
     * cityId, provicenId and countyId are long and use writeLong and readLong. The other numeric
     * fields are int. Mixing the two widths for one field would misalign every value read after
     * it.
     */
    public long cityId;
    public String introducerPhone;
    public String auditMsg;
    public String chargeUserCode;
    public String dealersUserPhone;
    public String employYear;
    public String coValidStartTime;
    public String linkDiffIndustry;
    public String sexName;
    public String dealersUserCode;
    public String agentContent;
    /**
     * id is an int and reads as 0 on an instance that was never filled from a Parcel or a setter.
     */
    public int id;
    public String mainAttack;
    public String mainAttackName;
    public String departmentName;
    public String contactName;
    public String decOrderPics;
    public int companyId;
    public String provicenName;
    public String phone;
    public String brandCategory;
    public String brandCategoryName;
    public String modifiedDate;
    public String name;
    public String workStoreName;
    public String introducerName;
    public String hasIntroducer;
    public String status;
    public String birthday;
    public String code;
    public String remark;
    public long provicenId;
    public String designerCategoryName;
    public String designerCategory;
    public String categoryName;
    public String signAgentAgreement;
    public String agentAgreementGrade;
    public String isDeleted;
    public String cityName;
    public long countyId;
    public String modifiedBy;
    public String storeName;
    public String agentValidEndTime;
    public String countyName;
    public String auditDate;
    public String coValidEndTime;
    public String coDecorate;
    public String chargeUserName;
    /**
     * signCoAgreement is an int, while the similarly named signAgentAgreement is a String. Each
     * uses its own Parcel call, so copying one field's handling onto the other would break the
     * parcel layout.
     */
    public int signCoAgreement;
    public String coAgreementGrade;
    public String address;
    public String coContent;
    public String approvalUserName;
    public String agentValidStartTime;
    public String sex;
    public int storeId;
    public String personalTags;
    public String personalTagsName;
    public String createdDate;
    public String createdBy;
    public String auditStatus;
    public String category;
    public String contactPhone;
    public int chargeUserId;
    public String dealersUserName;
    public String linkDiffStore;
    public String linkDiffStoreName;
    public String abbreviation;
    public String storeCode;
    public String bankAccountNumber;
    public String wechat;


    /**
     * Leaves every reference field null and every numeric field 0. getAddress and the other
     * fallback getters then return "" for their fields, while the rest return null.
     */
    public DiffDetailEntity() {
    }



    /**
     * Rebuilds an instance from a Parcel that writeToParcel filled. Each read consumes the next
     * value in the stream, so the read sequence must mirror the write sequence one for one, with
     * the same String, int or long call at each position.
     */
    public DiffDetailEntity(Parcel in) {
        workStoreBrandName = in.readString();
        // Read as an int because writeToParcel writes isApprovalUser with writeInt. A readString
        // here would consume the wrong data and shift every read after it.
        isApprovalUser = in.readInt();
        approvalUserCode = in.readString();
        stationType = in.readString();
        stationTypeCode = in.readString();
        chargeUserPhone = in.readString();
        companyName = in.readString();
        departmentId = in.readString();
        isFromApp = in.readString();
        // cityId is read with readLong to pair with writeLong. Reading it with readInt would take
        // too few bytes, and every later field would be misread.
        cityId = in.readLong();
        introducerPhone = in.readString();
        auditMsg = in.readString();
        chargeUserCode = in.readString();
        dealersUserPhone = in.readString();
        employYear = in.readString();
        coValidStartTime = in.readString();
        linkDiffIndustry = in.readString();
        sexName = in.readString();
        dealersUserCode = in.readString();
        agentContent = in.readString();
        // id is read with readInt, as it is the int written in the same position by writeToParcel.
        id = in.readInt();
        mainAttack = in.readString();
        mainAttackName = in.readString();
        departmentName = in.readString();
        contactName = in.readString();
        decOrderPics = in.readString();
        companyId = in.readInt();
        provicenName = in.readString();
        phone = in.readString();
        brandCategory = in.readString();
        brandCategoryName = in.readString();
        modifiedDate = in.readString();
        name = in.readString();
        workStoreName = in.readString();
        introducerName = in.readString();
        hasIntroducer = in.readString();
        status = in.readString();
        birthday = in.readString();
        code = in.readString();
        remark = in.readString();
        // provicenId is the second long in the sequence, after cityId. It pairs with the writeLong
        // in the same position of writeToParcel.
        provicenId = in.readLong();
        designerCategoryName = in.readString();
        designerCategory = in.readString();
        categoryName = in.readString();
        signAgentAgreement = in.readString();
        agentAgreementGrade = in.readString();
        isDeleted = in.readString();
        cityName = in.readString();
        countyId = in.readLong();
        modifiedBy = in.readString();
        storeName = in.readString();
        agentValidEndTime = in.readString();
        countyName = in.readString();
        auditDate = in.readString();
        coValidEndTime = in.readString();
        coDecorate = in.readString();
        chargeUserName = in.readString();
        // signCoAgreement is read as an int, matching the writeInt in writeToParcel, even though
        // the neighbouring agreement fields are strings.
        signCoAgreement = in.readInt();
        coAgreementGrade = in.readString();
        address = in.readString();
        coContent = in.readString();
        approvalUserName = in.readString();
        agentValidStartTime = in.readString();
        sex = in.readString();
        storeId = in.readInt();
        personalTags = in.readString();
        personalTagsName = in.readString();
        createdDate = in.readString();
        createdBy = in.readString();
        auditStatus = in.readString();
        category = in.readString();
        contactPhone = in.readString();
        chargeUserId = in.readInt();
        dealersUserName = in.readString();
        linkDiffStore = in.readString();
        linkDiffStoreName = in.readString();
        abbreviation = in.readString();
        storeCode = in.readString();
        bankAccountNumber = in.readString();
        // wechat is the last value in the stream. A new field has to be appended after it here and
        // after writeString(wechat) in writeToParcel, or older positions shift.
        wechat = in.readString();
    }



    /**
     * Android unmarshalling looks up a public static field named CREATOR on a Parcelable class.
     * Renaming or removing it makes instances impossible to read back from a Parcel or Bundle.
     */
    public static final Creator<DiffDetailEntity> CREATOR = new Creator<DiffDetailEntity>() {
        @Override
        public DiffDetailEntity createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which performs all the positional reads.
            return new DiffDetailEntity(in);
        }

        @Override
        public DiffDetailEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The platform fills the
            // slots by calling createFromParcel.
            return new DiffDetailEntity[size];
        }
    };

    /**
     * flags is not consulted because every field is a String or a primitive, and there is no
     * nested Parcelable whose writing it could affect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes start with workStoreBrandName, which is the first value the Parcel
        // constructor reads.
        dest.writeString(workStoreBrandName);
        dest.writeInt(isApprovalUser);
        dest.writeString(approvalUserCode);
        dest.writeString(stationType);
        dest.writeString(stationTypeCode);
        dest.writeString(chargeUserPhone);
        dest.writeString(companyName);
        dest.writeString(departmentId);
        dest.writeString(isFromApp);
        // cityId is written as a long, so the constructor must use readLong at this same position.
        dest.writeLong(cityId);
        dest.writeString(introducerPhone);
        dest.writeString(auditMsg);
        dest.writeString(chargeUserCode);
        dest.writeString(dealersUserPhone);
        dest.writeString(employYear);
        dest.writeString(coValidStartTime);
        dest.writeString(linkDiffIndustry);
        dest.writeString(sexName);
        dest.writeString(dealersUserCode);
        dest.writeString(agentContent);
        dest.writeInt(id);
        dest.writeString(mainAttack);
        dest.writeString(mainAttackName);
        dest.writeString(departmentName);
        dest.writeString(contactName);
        dest.writeString(decOrderPics);
        dest.writeInt(companyId);
        dest.writeString(provicenName);
        dest.writeString(phone);
        dest.writeString(brandCategory);
        dest.writeString(brandCategoryName);
        dest.writeString(modifiedDate);
        dest.writeString(name);
        dest.writeString(workStoreName);
        dest.writeString(introducerName);
        dest.writeString(hasIntroducer);
        dest.writeString(status);
        dest.writeString(birthday);
        dest.writeString(code);
        dest.writeString(remark);
        dest.writeLong(provicenId);
        dest.writeString(designerCategoryName);
        dest.writeString(designerCategory);
        dest.writeString(categoryName);
        dest.writeString(signAgentAgreement);
        dest.writeString(agentAgreementGrade);
        dest.writeString(isDeleted);
        dest.writeString(cityName);
        dest.writeLong(countyId);
        dest.writeString(modifiedBy);
        dest.writeString(storeName);
        dest.writeString(agentValidEndTime);
        dest.writeString(countyName);
        dest.writeString(auditDate);
        dest.writeString(coValidEndTime);
        dest.writeString(coDecorate);
        dest.writeString(chargeUserName);
        dest.writeInt(signCoAgreement);
        dest.writeString(coAgreementGrade);
        dest.writeString(address);
        dest.writeString(coContent);
        dest.writeString(approvalUserName);
        dest.writeString(agentValidStartTime);
        dest.writeString(sex);
        dest.writeInt(storeId);
        dest.writeString(personalTags);
        dest.writeString(personalTagsName);
        dest.writeString(createdDate);
        dest.writeString(createdBy);
        dest.writeString(auditStatus);
        dest.writeString(category);
        dest.writeString(contactPhone);
        dest.writeInt(chargeUserId);
        dest.writeString(dealersUserName);
        dest.writeString(linkDiffStore);
        dest.writeString(linkDiffStoreName);
        dest.writeString(abbreviation);
        dest.writeString(storeCode);
        dest.writeString(bankAccountNumber);
        // wechat is the final write. Any new field belongs after it here and after the matching
        // read at the end of the constructor.
        dest.writeString(wechat);
    }

    /**
     * Returns 0 because no field holds a file descriptor or any other special object that would
     * need a flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getAbbreviation returns null when abbreviation was never set, unlike getAddress, which
     * substitutes an empty string.
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * getAddress maps null to "". For example, after new DiffDetailEntity() it returns "", while
     * reading the address field directly gives null.
     */
    public String getAddress() {
        return address ==  null?"":address;
    }

    public String getAgentAgreementGrade() {
        return agentAgreementGrade;
    }

    public String getAgentContent() {
        return agentContent;
    }

    /**
     * getAgentValidEndTime maps null to "", as does getAgentValidStartTime, so callers can format
     * both ends of the agent period without null checks.
     */
    public String getAgentValidEndTime() {
        return agentValidEndTime ==  null?"":agentValidEndTime;
    }

    /**
     * getAgentValidStartTime returns "" when agentValidStartTime is null and otherwise returns the
     * stored string unchanged.
     */
    public String getAgentValidStartTime() {
        return agentValidStartTime ==  null?"":agentValidStartTime;
    }

    public String getApprovalUserCode() {
        return approvalUserCode;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditMsg() {
        return auditMsg;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBrandCategory() {
        return brandCategory;
    }

    public String getBrandCategoryName() {
        return brandCategoryName;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChargeUserCode() {
        return chargeUserCode;
    }

    public int getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getChargeUserPhone() {
        return chargeUserPhone;
    }

    /**
     * getCityId returns 0 for an instance that was never given a city id, since long fields
     * default to 0.
     */
    public long getCityId() {
        return cityId;
    }

    /**
     * getCityName maps null to "", as getProvicenName and getCountyName do for the other two
     * region names.
     */
    public String getCityName() {
        return cityName ==  null?"":cityName;
    }

    public String getCoAgreementGrade() {
        return coAgreementGrade;
    }

    public String getCoContent() {
        return coContent;
    }

    public String getCoDecorate() {
        return coDecorate;
    }

    /**
     * getCoValidEndTime maps null to "", like getCoValidStartTime. Only these two of the co fields
     * get the fallback. getCoContent, getCoDecorate and getCoAgreementGrade can return null.
     */
    public String getCoValidEndTime() {
        return coValidEndTime ==  null?"":coValidEndTime;
    }

    /**
     * getCoValidStartTime returns "" instead of null, matching the other validity-period getters.
     */
    public String getCoValidStartTime() {
        return coValidStartTime ==  null?"":coValidStartTime;
    }

    public String getCode() {
        return code;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public long getCountyId() {
        return countyId;
    }

    /**
     * getCountyName maps null to "", while getCountyId returns the raw long with 0 as its default.
     */
    public String getCountyName() {
        return countyName ==  null?"":countyName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDealersUserCode() {
        return dealersUserCode;
    }

    public String getDealersUserName() {
        return dealersUserName;
    }

    public String getDealersUserPhone() {
        return dealersUserPhone;
    }

    public String getDecOrderPics() {
        return decOrderPics;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDesignerCategory() {
        return designerCategory;
    }

    public String getDesignerCategoryName() {
        return designerCategoryName;
    }

    public String getEmployYear() {
        return employYear;
    }

    public String getHasIntroducer() {
        return hasIntroducer;
    }

    /**
     * getId returns 0 when id was never set, so 0 cannot be told apart from an unset id here.
     */
    public int getId() {
        return id;
    }

    public String getIntroducerName() {
        return introducerName;
    }

    public String getIntroducerPhone() {
        return introducerPhone;
    }

    public int getIsApprovalUser() {
        return isApprovalUser;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsFromApp() {
        return isFromApp;
    }

    public String getLinkDiffIndustry() {
        return linkDiffIndustry;
    }

    public String getLinkDiffStore() {
        return linkDiffStore;
    }

    public String getLinkDiffStoreName() {
        return linkDiffStoreName;
    }

    public String getMainAttack() {
        return mainAttack;
    }

    public String getMainAttackName() {
        return mainAttackName;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getName() {
        return name;
    }

    public String getPersonalTags() {
        return personalTags;
    }

    public String getPersonalTagsName() {
        return personalTagsName;
    }

    public String getPhone() {
        return phone;
    }

    public long getProvicenId() {
        return provicenId;
    }

    /**
     * getProvicenName maps null to "". It is one of the seven fallback getters, alongside
     * getAddress, getCityName, getCountyName and the four validity-period getters.
     */
    public String getProvicenName() {
        return provicenName ==  null? "" : provicenName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSex() {
        return sex;
    }

    public String getSexName() {
        return sexName;
    }

    public String getSignAgentAgreement() {
        return signAgentAgreement;
    }

    /**
     * getSignCoAgreement returns an int, whereas getSignAgentAgreement returns a String. Code that
     * compares them needs to handle the two types separately.
     */
    public int getSignCoAgreement() {
        return signCoAgreement;
    }

    public String getStationType() {
        return stationType;
    }

    public String getStationTypeCode() {
        return stationTypeCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWorkStoreBrandName() {
        return workStoreBrandName;
    }

    public String getWorkStoreName() {
        return workStoreName;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * setAddress stores null as given. getAddress then reports "", but a direct read of the field
     * still sees null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentAgreementGrade(String agentAgreementGrade) {
        this.agentAgreementGrade = agentAgreementGrade;
    }

    public void setAgentContent(String agentContent) {
        this.agentContent = agentContent;
    }

    public void setAgentValidEndTime(String agentValidEndTime) {
        this.agentValidEndTime = agentValidEndTime;
    }

    public void setAgentValidStartTime(String agentValidStartTime) {
        this.agentValidStartTime = agentValidStartTime;
    }

    public void setApprovalUserCode(String approvalUserCode) {
        this.approvalUserCode = approvalUserCode;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBrandCategory(String brandCategory) {
        this.brandCategory = brandCategory;
    }

    public void setBrandCategoryName(String brandCategoryName) {
        this.brandCategoryName = brandCategoryName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChargeUserCode(String chargeUserCode) {
        this.chargeUserCode = chargeUserCode;
    }

    public void setChargeUserId(int chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setChargeUserPhone(String chargeUserPhone) {
        this.chargeUserPhone = chargeUserPhone;
    }

    /**
     * setCityId accepts any long, including 0 or a negative value. Nothing here checks its range.
     */
    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCoAgreementGrade(String coAgreementGrade) {
        this.coAgreementGrade = coAgreementGrade;
    }

    public void setCoContent(String coContent) {
        this.coContent = coContent;
    }

    public void setCoDecorate(String coDecorate) {
        this.coDecorate = coDecorate;
    }

    public void setCoValidEndTime(String coValidEndTime) {
        this.coValidEndTime = coValidEndTime;
    }

    public void setCoValidStartTime(String coValidStartTime) {
        this.coValidStartTime = coValidStartTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCountyId(long countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDealersUserCode(String dealersUserCode) {
        this.dealersUserCode = dealersUserCode;
    }

    public void setDealersUserName(String dealersUserName) {
        this.dealersUserName = dealersUserName;
    }

    public void setDealersUserPhone(String dealersUserPhone) {
        this.dealersUserPhone = dealersUserPhone;
    }

    public void setDecOrderPics(String decOrderPics) {
        this.decOrderPics = decOrderPics;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDesignerCategory(String designerCategory) {
        this.designerCategory = designerCategory;
    }

    public void setDesignerCategoryName(String designerCategoryName) {
        this.designerCategoryName = designerCategoryName;
    }

    public void setEmployYear(String employYear) {
        this.employYear = employYear;
    }

    public void setHasIntroducer(String hasIntroducer) {
        this.hasIntroducer = hasIntroducer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroducerName(String introducerName) {
        this.introducerName = introducerName;
    }

    public void setIntroducerPhone(String introducerPhone) {
        this.introducerPhone = introducerPhone;
    }

    public void setIsApprovalUser(int isApprovalUser) {
        this.isApprovalUser = isApprovalUser;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFromApp(String isFromApp) {
        this.isFromApp = isFromApp;
    }

    public void setLinkDiffIndustry(String linkDiffIndustry) {
        this.linkDiffIndustry = linkDiffIndustry;
    }

    public void setLinkDiffStore(String linkDiffStore) {
        this.linkDiffStore = linkDiffStore;
    }

    public void setLinkDiffStoreName(String linkDiffStoreName) {
        this.linkDiffStoreName = linkDiffStoreName;
    }

    public void setMainAttack(String mainAttack) {
        this.mainAttack = mainAttack;
    }

    public void setMainAttackName(String mainAttackName) {
        this.mainAttackName = mainAttackName;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonalTags(String personalTags) {
        this.personalTags = personalTags;
    }

    public void setPersonalTagsName(String personalTagsName) {
        this.personalTagsName = personalTagsName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvicenId(long provicenId) {
        this.provicenId = provicenId;
    }

    /**
     * setProvicenName stores the value as given. A null stored here later appears as "" through
     * getProvicenName.
     */
    public void setProvicenName(String provicenName) {
        this.provicenName = provicenName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public void setSignAgentAgreement(String signAgentAgreement) {
        this.signAgentAgreement = signAgentAgreement;
    }

    public void setSignCoAgreement(int signCoAgreement) {
        this.signCoAgreement = signCoAgreement;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public void setStationTypeCode(String stationTypeCode) {
        this.stationTypeCode = stationTypeCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWorkStoreBrandName(String workStoreBrandName) {
        this.workStoreBrandName = workStoreBrandName;
    }

    /**
     * setWorkStoreName assigns directly. Like the other setters, it has no effect on an instance
     * that was already written to a Parcel.
     */
    public void setWorkStoreName(String workStoreName) {
        this.workStoreName = workStoreName;
    }
}
