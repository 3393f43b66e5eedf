/*
 * A request body built with setters that nests member details and a list of labels. AddMemberBean
 * carries the member's id, phone and code, one CommunityMemberInfoBean and a list of
 * MemberLabelsBean. Both nested classes are static, so each can be created on its own and then set
 * on the outer object. Every member is a plain field whose getter and setter return and assign it
 * unchanged, with no checks.
 */
package com.albelio.cloudmp.bean;

import java.util.List;

/**
 * Body of the add-member and member-label requests of the community service.
 */
public class AddMemberBean {

    /**
     * id, phone and code are strings left null until set; nothing in the class fills them.
     */
    public String id;
    public String phone;
    public String code;
    /**
     * Null until setCommunityMemberInfo is called; the class creates no default instance.
     */
    public CommunityMemberInfoBean communityMemberInfo;
    /**
     * Stored by reference. Changes made to the list returned by getMemberLabels show up in this
     * object, and the list order is kept as given.
     */
    public List<MemberLabelsBean> memberLabels;

    /**
     * The outer accessors return and assign their fields as they are.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CommunityMemberInfoBean getCommunityMemberInfo() {
        return communityMemberInfo;
    }

    public void setCommunityMemberInfo(CommunityMemberInfoBean communityMemberInfo) {
        this.communityMemberInfo = communityMemberInfo;
    }

    public List<MemberLabelsBean> getMemberLabels() {
        return memberLabels;
    }

    public void setMemberLabels(List<MemberLabelsBean> memberLabels) {
        this.memberLabels = memberLabels;
    }

    /**
     * Static nested class, so it needs no outer AddMemberBean instance and holds no link back to
     * one.
     */
    public static class CommunityMemberInfoBean {

        /**
         * The numeric ids are int primitives. Unset, they read 0 rather than null, so an unset id
         * and a real 0 look the same in this object.
         */
        public int companyId;
        public String companyName;
        public int communityStoreId;
        public String communityStoreName;
        /**
         * A free-text field kept apart from the member's other names; no method derives it.
         */
        public String noteName;
        /**
         * chargeUserId is numeric while chargeUserName, chargeCode and chargePhone are text;
         * nothing in the code ties the four together.
         */
        public int chargeUserId;
        public String chargeUserName;
        public String chargeCode;
        public String chargePhone;
        /**
         * gradeId and villageId are ints like the other ids, so each reads 0 until set.
         */
        public int gradeId;
        /**
         * villageId and villageName are separate; setting the id does not fill the name.
         */
        public int villageId;
        public String villageName;
        /**
         * Each region level has a code and a name in separate fields. Setting a code never fills
         * its name, so a caller sets both.
         */
        public String provinceCode;
        public String provinceName;
        public String cityCode;
        public String cityName;
        public String areaCode;
        public String areaName;
        /**
         * Free-text address, kept apart from the region codes and names.
         */
        public String address;
        /**
         * An int, so an unset status reads 0.
         */
        public int status;

        /**
         * The accessors of this class return and assign their field as it is.
         */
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

        public String getNoteName() {
            return noteName;
        }

        public void setNoteName(String noteName) {
            this.noteName = noteName;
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

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public int getVillageId() {
            return villageId;
        }

        public void setVillageId(int villageId) {
            this.villageId = villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Static nested label entry; instances go into the outer memberLabels list.
     */
    public static class MemberLabelsBean {

        /**
         * The label's own id is a string, while companyId in this class is an int.
         */
        public String id;
        /**
         * labelEname and labelCname are two separate name strings; neither is filled from the
         * other.
         */
        public String labelEname;
        public String labelCname;
        /**
         * An int, so an unset labelType reads 0.
         */
        public int labelType;
        /**
         * labelValue and labelValueName are stored apart; setting the value does not set its name.
         */
        public String labelValue;
        public String labelValueName;
        public int companyId;
        public String companyName;
        /**
         * A string that nothing here copies from the outer AddMemberBean id; it is only set
         * through its setter.
         */
        public String communityMemberId;
        public String sourceId;
        /**
         * dicTypeCode and sourceId are plain strings that nothing in the class reads.
         */
        public String dicTypeCode;
        public String remark;
        /**
         * An unset sort reads 0, and the class never orders memberLabels by it.
         */
        public int sort;

        /**
         * Each accessor below only returns or assigns its field.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelEname() {
            return labelEname;
        }

        public void setLabelEname(String labelEname) {
            this.labelEname = labelEname;
        }

        public String getLabelCname() {
            return labelCname;
        }

        public void setLabelCname(String labelCname) {
            this.labelCname = labelCname;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getLabelValue() {
            return labelValue;
        }

        public void setLabelValue(String labelValue) {
            this.labelValue = labelValue;
        }

        public String getLabelValueName() {
            return labelValueName;
        }

        public void setLabelValueName(String labelValueName) {
            this.labelValueName = labelValueName;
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

        public String getCommunityMemberId() {
            return communityMemberId;
        }

        public void setCommunityMemberId(String communityMemberId) {
            this.communityMemberId = communityMemberId;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getDicTypeCode() {
            return dicTypeCode;
        }

        public void setDicTypeCode(String dicTypeCode) {
            this.dicTypeCode = dicTypeCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
