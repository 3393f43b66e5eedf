/*
 * Holds one clue record as public fields that Gson fills from JSON, using the annotated keys and
 * their alternates. The object can be carried between Android components through a Parcel and
 * shown in a multi-type list, where getItemType supplies the view type from the type field.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds objects through that constructor. Most getters return the field unchanged. The
 * province, city and county id getters turn empty or "-1" into "", and several name getters and
 * getAddress turn null into "".
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 线索实体
 */
public class ClueEntity implements Parcelable, MultiItemEntity {

    /**
     * Gson fills id from the JSON key "userCluesId" or from "id". If a payload holds both keys,
     * Gson keeps the value it reads last. The field name itself is only used in Java and in the
     * Parcel.
     */
    @SerializedName(value = "userCluesId", alternate = {"id"})
    public String id;
    public String customerName;
    public String customerPhone;
    public String status;
    public String decorateProgres;
    /**
     * Gson fills this from the JSON key "totalScore". It stays null when only a key named "score"
     * is present.
     */
    @SerializedName("totalScore")
    public String score;
    /**
     * Time values are kept as raw strings, exactly as received. Nothing in this class parses or
     * checks them.
     */
    public String followUpEndTime;
    public String followUpUntreatedTime;
    /**
     * The raw ids may hold null, "" or "-1". Only the matching getters normalise these values, so
     * code that reads the fields directly still sees "-1".
     */
    public String provinceId;
    public String cityId;
    public String countyId;
    public String provinceName;
    public String cityName;
    public String countyName;
    public String address;
    public String chargeUserPhone;
    public String chargeUserName;
    public String chargeUserId;
    public String screenshots;
    public String addressId;
    //审核状态
    @SerializedName("auditStatus")
    public String auditStartus;
    public String createDate;
    public String companyId;
    public String companyName;
    public String contentText;
    public String followUpStatus;
    public String assistUserName;
    public String assistUserId;
    public String workOrderStatus;
    public String workOrderType;
    public String serviceAction;
    /**
     * Both store fields keep the spelling "stroe". Gson has no annotation here, so it matches only
     * JSON keys spelled the same way.
     */
    public String stroeName;
    public String stroeId;
    public String createdDate;
    public String isAssist;
    /**
     * This boolean defaults to false when the JSON lacks it. The Parcel stores it as a single
     * byte, 1 or 0.
     */
    public boolean isSelect;
    public String channelName;
    public String radioName;
    public String activityId;
    public String activityName;
    public String detailTypeValue;
    public String villageId;
    public String villageName;
    /**
     * Gson accepts this value under the key "cluesSourceValue" or under the alternate spelling
     * "cluesSoureValue". Either one fills the same field.
     */
    @SerializedName(value = "cluesSourceValue", alternate = "cluesSoureValue")
    public String cluesSourceValue;
    public String cluesSource;
    public String decorateDesignerJson;
    public String cluesType;
    public String cluesTypeName;
    /**
     * This int defaults to 0 unless the JSON or setType supplies a value. getItemType and getType
     * both return it.
     */
    public int type;
    public String cluesId;
    public String followUpTypeName;
    public String serviceActionName;
    public String decorateProgressName;
    public String followUpDes;
    public String lostOrderValue;
    public String followCount;
    public String orderStatus;
    public String whetherWithSingle;
    public String storeAbbreviation;
    public String storeCode;
    public String gender;
    public String houseType;//户型
    public String decorateType; //装修类型
    public String hasUnApproval;
    /**
     * This boolean is parceled as a byte, like isSelect. It round-trips as true only when the byte
     * written was nonzero.
     */
    public boolean flag;
    /**
     * The list may be null. writeStringList records null as a marker, and createStringArrayList
     * gives null back, so a missing list stays missing after a Parcel round trip instead of
     * becoming empty.
     */
    public ArrayList<String> picList;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAddress() {
        // Returns "" when address is null, so callers can concatenate or display it without a null
        // check. An empty string is returned as is.
        return address == null ? "" : address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAssistUserId() {
        return assistUserId;
    }

    public String getAssistUserName() {
        return assistUserName;
    }

    public String getAuditStartus() {
        return auditStartus;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getChargeUserPhone() {
        return chargeUserPhone;
    }

    public String getCityId() {
        // Treats null, "" and "-1" all as "no city" and returns "". Any other value is returned
        // unchanged. For example, null gives "", "-1" gives "", and "3201" gives "3201". A string
        // of only spaces is not empty to StringUtils.isEmpty, so it is returned as is.
        return !StringUtils.isEmpty(cityId) && !"-1".equals(cityId) ? cityId : "";
    }

    public String getCityName() {
        // Null becomes "". Any other value, including "", passes through unchanged.
        return cityName == null ? "" : cityName;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getCluesSource() {
        return cluesSource;
    }

    public String getCluesSourceValue() {
        return cluesSourceValue;
    }

    public String getCluesType() {
        return cluesType;
    }

    public String getCluesTypeName() {
        return cluesTypeName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContentText() {
        return contentText;
    }

    public String getCountyId() {
        // Uses the same rule as getCityId for the county id: null, "" and "-1" give "", and any
        // other value is returned.
        return !StringUtils.isEmpty(countyId) && !"-1".equals(countyId) ? countyId : "";
    }

    public String getCountyName() {
        // Returns "" in place of null, matching getCityName.
        return countyName == null ? "" : countyName;
    }

    public String getCreateDate() {
        return createDate;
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

    public String getDecorateDesignerJson() {
        return decorateDesignerJson;
    }

    public String getDecorateProgres() {
        return decorateProgres;
    }

    public String getDecorateProgressName() {
        return decorateProgressName;
    }

    public String getDecorateType() {
        return decorateType;
    }

    public String getDetailTypeValue() {
        return detailTypeValue;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getFollowUpDes() {
        return followUpDes;
    }

    public String getFollowUpEndTime() {
        return followUpEndTime;
    }

    public String getFollowUpStatus() {
        return followUpStatus;
    }

    public String getFollowUpTypeName() {
        return followUpTypeName;
    }

    public String getFollowUpUntreatedTime() {
        return followUpUntreatedTime;
    }

    public String getGender() {
        return gender;
    }

    public String getHasUnApproval() {
        return hasUnApproval;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getId() {
        return id;
    }

    public String getIsAssist() {
        return isAssist;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getLostOrderValue() {
        return lostOrderValue;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public String getProvinceId() {
        // Uses the same rule as getCityId for the province id: null, "" and "-1" give "", and any
        // other value is returned.
        return !StringUtils.isEmpty(provinceId) && !"-1".equals(provinceId) ? provinceId : "";
    }

    public String getProvinceName() {
        // Returns "" in place of null, matching getCityName.
        return provinceName == null ? "" : provinceName;
    }

    public String getRadioName() {
        return radioName;
    }

    public String getScore() {
        return score;
    }

    public String getScreenshots() {
        return screenshots;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public String getServiceActionName() {
        return serviceActionName;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreAbbreviation() {
        return storeAbbreviation;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStroeId() {
        return stroeId;
    }

    public String getStroeName() {
        return stroeName;
    }

    public int getType() {
        // This is the same value that getItemType reports.
        return type;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        // Returns "" in place of null. villageId, unlike the region ids, is returned raw.
        return villageName == null ? "" : villageName;
    }

    public String getWhetherWithSingle() {
        return whetherWithSingle;
    }

    public String getWorkOrderStatus() {
        return workOrderStatus;
    }

    public String getWorkOrderType() {
        return workOrderType;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAssistUserId(String assistUserId) {
        this.assistUserId = assistUserId;
    }

    public void setAssistUserName(String assistUserName) {
        this.assistUserName = assistUserName;
    }

    public void setAuditStartus(String auditStartus) {
        this.auditStartus = auditStartus;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setChargeUserPhone(String chargeUserPhone) {
        this.chargeUserPhone = chargeUserPhone;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setCluesSource(String cluesSource) {
        this.cluesSource = cluesSource;
    }

    public void setCluesSourceValue(String cluesSourceValue) {
        this.cluesSourceValue = cluesSourceValue;
    }

    public void setCluesType(String cluesType) {
        this.cluesType = cluesType;
    }

    public void setCluesTypeName(String cluesTypeName) {
        this.cluesTypeName = cluesTypeName;
    }

    public void setCompanyId(String companyId) {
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public void setDecorateDesignerJson(String decorateDesignerJson) {
        this.decorateDesignerJson = decorateDesignerJson;
    }

    public void setDecorateProgres(String decorateProgres) {
        this.decorateProgres = decorateProgres;
    }

    public void setDecorateProgressName(String decorateProgressName) {
        this.decorateProgressName = decorateProgressName;
    }

    public void setDecorateType(String decorateType) {
        this.decorateType = decorateType;
    }

    public void setDetailTypeValue(String detailTypeValue) {
        this.detailTypeValue = detailTypeValue;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public void setFollowUpDes(String followUpDes) {
        this.followUpDes = followUpDes;
    }

    public void setFollowUpEndTime(String followUpEndTime) {
        this.followUpEndTime = followUpEndTime;
    }

    public void setFollowUpStatus(String followUpStatus) {
        this.followUpStatus = followUpStatus;
    }

    public void setFollowUpTypeName(String followUpTypeName) {
        this.followUpTypeName = followUpTypeName;
    }

    public void setFollowUpUntreatedTime(String followUpUntreatedTime) {
        this.followUpUntreatedTime = followUpUntreatedTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHasUnApproval(String hasUnApproval) {
        this.hasUnApproval = hasUnApproval;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAssist(String isAssist) {
        this.isAssist = isAssist;
    }

    public void setLostOrderValue(String lostOrderValue) {
        this.lostOrderValue = lostOrderValue;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScreenshots(String screenshots) {
        this.screenshots = screenshots;
    }

    /**
     * Writes the isSelect field. That field is also parceled, so the selection travels with the
     * object through a Parcel.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setServiceActionName(String serviceActionName) {
        this.serviceActionName = serviceActionName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreAbbreviation(String storeAbbreviation) {
        this.storeAbbreviation = storeAbbreviation;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStroeId(String stroeId) {
        this.stroeId = stroeId;
    }

    public void setStroeName(String stroeName) {
        this.stroeName = stroeName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setWhetherWithSingle(String whetherWithSingle) {
        this.whetherWithSingle = whetherWithSingle;
    }

    public void setWorkOrderStatus(String workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.customerName);
        dest.writeString(this.customerPhone);
        dest.writeString(this.status);
        dest.writeString(this.decorateProgres);
        dest.writeString(this.score);
        dest.writeString(this.followUpEndTime);
        dest.writeString(this.followUpUntreatedTime);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.countyId);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.countyName);
        dest.writeString(this.address);
        dest.writeString(this.chargeUserPhone);
        dest.writeString(this.chargeUserName);
        dest.writeString(this.chargeUserId);
        dest.writeString(this.screenshots);
        dest.writeString(this.addressId);
        dest.writeString(this.auditStartus);
        dest.writeString(this.createDate);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.contentText);
        dest.writeString(this.followUpStatus);
        dest.writeString(this.assistUserName);
        dest.writeString(this.assistUserId);
        dest.writeString(this.workOrderStatus);
        dest.writeString(this.workOrderType);
        dest.writeString(this.serviceAction);
        dest.writeString(this.stroeName);
        dest.writeString(this.stroeId);
        dest.writeString(this.createdDate);
        dest.writeString(this.isAssist);
        // A boolean has no direct string slot, so it is written as one byte here. The constructor
        // reads it back at this same position with a nonzero check.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.channelName);
        dest.writeString(this.radioName);
        dest.writeString(this.activityId);
        dest.writeString(this.activityName);
        dest.writeString(this.detailTypeValue);
        dest.writeString(this.villageId);
        dest.writeString(this.villageName);
        dest.writeString(this.cluesSourceValue);
        dest.writeString(this.cluesSource);
        dest.writeString(this.decorateDesignerJson);
        dest.writeString(this.cluesType);
        dest.writeString(this.cluesTypeName);
        // type is the only int in the sequence. It sits between cluesTypeName and cluesId, and the
        // constructor must call readInt at the same position.
        dest.writeInt(this.type);
        dest.writeString(this.cluesId);
        dest.writeString(this.followUpTypeName);
        dest.writeString(this.serviceActionName);
        dest.writeString(this.decorateProgressName);
        dest.writeString(this.followUpDes);
        dest.writeString(this.lostOrderValue);
        dest.writeString(this.followCount);
        dest.writeString(this.orderStatus);
        dest.writeString(this.whetherWithSingle);
        dest.writeString(this.storeAbbreviation);
        dest.writeString(this.storeCode);
        dest.writeString(this.gender);
        dest.writeString(this.houseType);
        dest.writeString(this.decorateType);
        dest.writeString(this.hasUnApproval);
        // flag is written as a byte, like isSelect. It is the last primitive before the list.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        // The list goes last, as a length-prefixed string list or a null marker. The constructor
        // reads it with createStringArrayList.
        dest.writeStringList(this.picList);
    }

    /**
     * Every field starts out null, false or 0. Gson can create the object through this no-argument
     * constructor before setting the fields.
     */
    public ClueEntity() {
    }

    /**
     * Rebuilds an object from a Parcel written by writeToParcel. It reads the same sequence of
     * string, byte, int and list values in the same order. A missing or extra read would shift all
     * later fields.
     */
    public ClueEntity(Parcel in) {
        this.id = in.readString();
        this.customerName = in.readString();
        this.customerPhone = in.readString();
        this.status = in.readString();
        this.decorateProgres = in.readString();
        this.score = in.readString();
        this.followUpEndTime = in.readString();
        this.followUpUntreatedTime = in.readString();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.countyId = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.countyName = in.readString();
        this.address = in.readString();
        this.chargeUserPhone = in.readString();
        this.chargeUserName = in.readString();
        this.chargeUserId = in.readString();
        this.screenshots = in.readString();
        this.addressId = in.readString();
        this.auditStartus = in.readString();
        this.createDate = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.contentText = in.readString();
        this.followUpStatus = in.readString();
        this.assistUserName = in.readString();
        this.assistUserId = in.readString();
        this.workOrderStatus = in.readString();
        this.workOrderType = in.readString();
        this.serviceAction = in.readString();
        this.stroeName = in.readString();
        this.stroeId = in.readString();
        this.createdDate = in.readString();
        this.isAssist = in.readString();
        // A nonzero byte becomes true, so the 1 or 0 written for isSelect round-trips unchanged.
        this.isSelect = in.readByte() != 0;
        this.channelName = in.readString();
        this.radioName = in.readString();
        this.activityId = in.readString();
        this.activityName = in.readString();
        this.detailTypeValue = in.readString();
        this.villageId = in.readString();
        this.villageName = in.readString();
        this.cluesSourceValue = in.readString();
        this.cluesSource = in.readString();
        this.decorateDesignerJson = in.readString();
        this.cluesType = in.readString();
        this.cluesTypeName = in.readString();
        this.type = in.readInt();
        this.cluesId = in.readString();
        this.followUpTypeName = in.readString();
        this.serviceActionName = in.readString();
        this.decorateProgressName = in.readString();
        this.followUpDes = in.readString();
        this.lostOrderValue = in.readString();
        this.followCount = in.readString();
        this.orderStatus = in.readString();
        this.whetherWithSingle = in.readString();
        this.storeAbbreviation = in.readString();
        this.storeCode = in.readString();
        this.gender = in.readString();
        this.houseType = in.readString();
        this.decorateType = in.readString();
        this.hasUnApproval = in.readString();
        this.flag = in.readByte() != 0;
        // This returns null if writeToParcel wrote a null list. Otherwise it returns a new
        // ArrayList holding the strings.
        this.picList = in.createStringArrayList();
    }

    /**
     * Android looks up this static field to unmarshal ClueEntity, including arrays of it. It must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ClueEntity> CREATOR = new Parcelable.Creator<ClueEntity>() {
        @Override
        public ClueEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in one place.
            return new ClueEntity(source);
        }

        @Override
        public ClueEntity[] newArray(int size) {
            // Allocates an array whose slots are all null. The Parcel framework fills each slot
            // through createFromParcel.
            return new ClueEntity[size];
        }
    };
}
