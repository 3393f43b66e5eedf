/*
 * Holds a designer's record as plain fields and moves it across a Parcel. writeToParcel writes the
 * 28 fields in declaration order, 26 as strings and 2 as string lists. The Parcel constructor
 * reads them back in that same order. CREATOR lets Android rebuild the object, for example when it
 * is taken out of a Bundle. The getters and setters only read and assign fields.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Designer of a decoration company: the body of the add/edit request and the detail the
 * server returns; passed between screens in a Bundle.
 */
public class AddDesignReq implements Parcelable {

    public String id;
    public String designerId;
    public String decorateCompanyId;
    /**
     * Kept beside the single decorateCompanyId; neither is derived from the other, and each must
     * be set on its own.
     */
    public List<String> decorateCompanyIds;
    public String decorateCode;
    public String decorateName;
    public String code;
    public String name;
    public String phone;
    public String idNumber;
    public String wechat;
    /**
     * designerCategory and designerCategoryName are separate fields; setting one never updates the
     * other. The same holds for mainAttack and mainAttackName, and for personalTags and
     * personalTagsName.
     */
    public String designerCategory;
    public String designerCategoryName;
    /**
     * Held as text, so whatever the server sends passes through without being parsed as a number.
     */
    public String employedAge;
    public String mainAttack;
    public String mainAttackName;
    public String personalTags;
    public String personalTagsName;
    public String bankAccountNumber;
    public String remark;
    /**
     * A null list survives the parcel round trip, because writeStringList writes a null list as
     * length -1 and createStringArrayList returns null for it.
     */
    public List<String> pictures;
    /**
     * auditStatus, auditFlag and auditRemark are independent strings; the class itself sets none
     * of them.
     */
    public String auditStatus;
    public String auditFlag;
    public String auditRemark;
    public String mappingId;
    public String followStatusName;
    public String chargeUserName;
    public String createdDate;

    /**
     * Leaves every field null, including both lists, for building a request with setters.
     */
    public AddDesignReq() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public AddDesignReq(Parcel in) {
        // Each read takes the next value from the parcel's current position. Moving, adding or
        // removing a line here without the same change in writeToParcel shifts every later field.
        // For example, reading pictures before remark would read the remark string's bytes as a
        // list.
        id = in.readString();
        designerId = in.readString();
        decorateCompanyId = in.readString();
        // createStringArrayList pairs with writeStringList; reading this slot with readString
        // would throw the rest of the stream out of step.
        decorateCompanyIds = in.createStringArrayList();
        decorateCode = in.readString();
        decorateName = in.readString();
        code = in.readString();
        name = in.readString();
        phone = in.readString();
        idNumber = in.readString();
        wechat = in.readString();
        designerCategory = in.readString();
        designerCategoryName = in.readString();
        employedAge = in.readString();
        mainAttack = in.readString();
        mainAttackName = in.readString();
        personalTags = in.readString();
        personalTagsName = in.readString();
        bankAccountNumber = in.readString();
        remark = in.readString();
        // The second list slot, paired with writeStringList(pictures).
        pictures = in.createStringArrayList();
        auditStatus = in.readString();
        auditFlag = in.readString();
        auditRemark = in.readString();
        mappingId = in.readString();
        followStatusName = in.readString();
        chargeUserName = in.readString();
        createdDate = in.readString();
    }

    /**
     * Every accessor below returns or stores its field unchanged. The list getters and setters
     * hand over the same list reference, not a copy.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public String getDecorateCompanyId() {
        return decorateCompanyId;
    }

    public void setDecorateCompanyId(String decorateCompanyId) {
        this.decorateCompanyId = decorateCompanyId;
    }

    public List<String> getDecorateCompanyIds() {
        return decorateCompanyIds;
    }

    public void setDecorateCompanyIds(List<String> decorateCompanyIds) {
        this.decorateCompanyIds = decorateCompanyIds;
    }

    public String getDecorateCode() {
        return decorateCode;
    }

    public void setDecorateCode(String decorateCode) {
        this.decorateCode = decorateCode;
    }

    public String getDecorateName() {
        return decorateName;
    }

    public void setDecorateName(String decorateName) {
        this.decorateName = decorateName;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getDesignerCategory() {
        return designerCategory;
    }

    public void setDesignerCategory(String designerCategory) {
        this.designerCategory = designerCategory;
    }

    public String getDesignerCategoryName() {
        return designerCategoryName;
    }

    public void setDesignerCategoryName(String designerCategoryName) {
        this.designerCategoryName = designerCategoryName;
    }

    public String getEmployedAge() {
        return employedAge;
    }

    public void setEmployedAge(String employedAge) {
        this.employedAge = employedAge;
    }

    public String getMainAttack() {
        return mainAttack;
    }

    public void setMainAttack(String mainAttack) {
        this.mainAttack = mainAttack;
    }

    public String getMainAttackName() {
        return mainAttackName;
    }

    public void setMainAttackName(String mainAttackName) {
        this.mainAttackName = mainAttackName;
    }

    public String getPersonalTags() {
        return personalTags;
    }

    public void setPersonalTags(String personalTags) {
        this.personalTags = personalTags;
    }

    public String getPersonalTagsName() {
        return personalTagsName;
    }

    public void setPersonalTagsName(String personalTagsName) {
        this.personalTagsName = personalTagsName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public String getFollowStatusName() {
        return followStatusName;
    }

    public void setFollowStatusName(String followStatusName) {
        this.followStatusName = followStatusName;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(designerId);
        dest.writeString(decorateCompanyId);
        // Written as a string list, so the constructor must read this slot with
        // createStringArrayList.
        dest.writeStringList(decorateCompanyIds);
        dest.writeString(decorateCode);
        dest.writeString(decorateName);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(idNumber);
        dest.writeString(wechat);
        dest.writeString(designerCategory);
        dest.writeString(designerCategoryName);
        dest.writeString(employedAge);
        dest.writeString(mainAttack);
        dest.writeString(mainAttackName);
        dest.writeString(personalTags);
        dest.writeString(personalTagsName);
        dest.writeString(bankAccountNumber);
        dest.writeString(remark);
        dest.writeStringList(pictures);
        dest.writeString(auditStatus);
        dest.writeString(auditFlag);
        dest.writeString(auditRemark);
        dest.writeString(mappingId);
        dest.writeString(followStatusName);
        dest.writeString(chargeUserName);
        dest.writeString(createdDate);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so the name
     * must stay; createFromParcel hands the parcel to the Parcel constructor.
     */
    public static final Creator<AddDesignReq> CREATOR = new Creator<AddDesignReq>() {
        @Override
        public AddDesignReq createFromParcel(Parcel in) {
            return new AddDesignReq(in);
        }

        @Override
        public AddDesignReq[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for reading Parcelable
            // arrays.
            return new AddDesignReq[size];
        }
    };
}
