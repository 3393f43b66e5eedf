/*
 * Carries one store record as a flat set of public fields, each paired with a getter and a setter
 * that only read or assign it; nothing here validates, converts or derives a value. Location,
 * contact, payment, hierarchy, audit and time data sit side by side, mostly as strings, with a few
 * numeric ids and codes. Because the fields are public, code can bypass the accessors entirely,
 * and both routes see the same state. The class is Serializable, so its field list is also its
 * serialized shape.
 */
package com.albelio.cloudmp.model.resp;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field makes instances serialized before the change fail to deserialize
 * with InvalidClassException.
 */
public class StoreResp implements Serializable {

    /**
     * Primitive int, so an unset id reads as 0; a record without an id cannot be told apart from
     * one whose id really is 0.
     */
    public int id;
    public String name;
    /**
     * storeType, status and orgId are plain int codes with no mapping or range check in this
     * class; like id, they default to 0.
     */
    public int storeType;
    public String channel;
    public String channelCode;
    public String channelName;
    public int status;
    /**
     * Coordinates are held as text, not numbers; any distance or map calculation must parse
     * longitude and latitude itself and cope with null or non-numeric values.
     */
    public String longitude;
    public String latitude;
    public String keyWord;
    public String tel;
    public String wechat;
    public String email;
    public String wechatno;
    public String wechatnourl;
    public String alipayno;
    public String alipaynourl;
    /**
     * cityId, countyId and provicenId are long, while id, orgId and companyId are int, so moving a
     * value from the former to the latter needs a narrowing cast that silently truncates anything
     * above Integer.MAX_VALUE.
     */
    public long cityId;
    public String cityName;
    /**
     * isOpenKpoint is an int flag, whereas isDeleted and isToDrp are strings; each must be
     * compared in its own type, and no constant here says which values mean on or off.
     */
    public int isOpenKpoint;
    public String coverurl;
    public int orgId;
    /**
     * parentId is the only boxed numeric field, so it can be null; unboxing it, for example long p
     * = getParentId(), throws NullPointerException when no parent is set.
     */
    public Long parentId;
    public String parentName;
    public String fullPathId;
    public String fullPathName;
    public String modifiedBy;
    /**
     * Modified and created dates are plain strings with no format or parsing applied, so ordering
     * them as text is only meaningful if every producer uses the same fixed-width format.
     */
    public String modifiedDate;
    public String createdBy;
    public String createdDate;
    public String address;
    public String note;
    public String code;
    public int companyId;
    public String isDeleted;
    /**
     * distance is a stored string set from outside; nothing here computes it from longitude and
     * latitude, so it can disagree with them.
     */
    public String distance;
    public String toDrpStage;
    public String companyName;
    public long countyId;
    public String countyName;
    public long provicenId;
    public String provicenName;
    /**
     * shoppingStart and shoppingEnd are independent strings; no check relates or orders them.
     */
    public String shoppingStart;
    public String shoppingEnd;
    public String shoppingRemark;
    public String telRemark;
    public String emailRemark;
    public String wechatRemark;
    public String alipayRemark;
    /**
     * leaderId is a String, unlike numeric id fields such as id, orgId and companyId, so comparing
     * it with them needs an explicit conversion.
     */
    public String leaderId;
    public String leaderName;
    public String address2;
    public String cluesMsgUser;

    /**
     * isToDrp is a String flag like isDeleted; it is independent of toDrpStage, and nothing here
     * keeps the two consistent.
     */
    public String isToDrp;

    /**
     * Accessors are ordered alphabetically rather than by field; names of the form getIsX keep the
     * bean property name equal to the field name, for example isDeleted and isOpenKpoint.
     */
    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAlipayRemark() {
        return alipayRemark;
    }

    public String getAlipayno() {
        return alipayno;
    }

    public String getAlipaynourl() {
        return alipaynourl;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCluesMsgUser() {
        return cluesMsgUser;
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

    public long getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailRemark() {
        return emailRemark;
    }

    public String getFullPathId() {
        return fullPathId;
    }

    public String getFullPathName() {
        return fullPathName;
    }

    public int getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public int getIsOpenKpoint() {
        return isOpenKpoint;
    }

    public String getIsToDrp() {
        return isToDrp;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLongitude() {
        return longitude;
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

    public String getNote() {
        return note;
    }

    public int getOrgId() {
        return orgId;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public long getProvicenId() {
        return provicenId;
    }

    public String getProvicenName() {
        return provicenName;
    }

    public String getShoppingEnd() {
        return shoppingEnd;
    }

    public String getShoppingRemark() {
        return shoppingRemark;
    }

    public String getShoppingStart() {
        return shoppingStart;
    }

    public int getStatus() {
        return status;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getTel() {
        return tel;
    }

    public String getTelRemark() {
        return telRemark;
    }

    public String getToDrpStage() {
        return toDrpStage;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechatRemark() {
        return wechatRemark;
    }

    public String getWechatno() {
        return wechatno;
    }

    public String getWechatnourl() {
        return wechatnourl;
    }

    /**
     * Setters store whatever they receive, including null for String fields, without trimming or
     * validation.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAlipayRemark(String alipayRemark) {
        this.alipayRemark = alipayRemark;
    }

    public void setAlipayno(String alipayno) {
        this.alipayno = alipayno;
    }

    public void setAlipaynourl(String alipaynourl) {
        this.alipaynourl = alipaynourl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCluesMsgUser(String cluesMsgUser) {
        this.cluesMsgUser = cluesMsgUser;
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

    public void setCountyId(long countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailRemark(String emailRemark) {
        this.emailRemark = emailRemark;
    }

    public void setFullPathId(String fullPathId) {
        this.fullPathId = fullPathId;
    }

    public void setFullPathName(String fullPathName) {
        this.fullPathName = fullPathName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsOpenKpoint(int isOpenKpoint) {
        this.isOpenKpoint = isOpenKpoint;
    }

    public void setIsToDrp(String isToDrp) {
        this.isToDrp = isToDrp;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    /**
     * The only setter that accepts null for a numeric field; a null stored here comes back
     * unchanged from getParentId.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setProvicenId(long provicenId) {
        this.provicenId = provicenId;
    }

    public void setProvicenName(String provicenName) {
        this.provicenName = provicenName;
    }

    public void setShoppingEnd(String shoppingEnd) {
        this.shoppingEnd = shoppingEnd;
    }

    public void setShoppingRemark(String shoppingRemark) {
        this.shoppingRemark = shoppingRemark;
    }

    public void setShoppingStart(String shoppingStart) {
        this.shoppingStart = shoppingStart;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTelRemark(String telRemark) {
        this.telRemark = telRemark;
    }

    public void setToDrpStage(String toDrpStage) {
        this.toDrpStage = toDrpStage;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatRemark(String wechatRemark) {
        this.wechatRemark = wechatRemark;
    }

    public void setWechatno(String wechatno) {
        this.wechatno = wechatno;
    }

    public void setWechatnourl(String wechatnourl) {
        this.wechatnourl = wechatnourl;
    }

}
