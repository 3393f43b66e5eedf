/*
 * Order record that can pass between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel move forty-two String fields and the goods list, and CREATOR rebuilds
 * instances on the receiving side. Parcel data carries no field names, so the constructor must
 * read values in exactly the sequence writeToParcel writes them. Both follow the same sequence,
 * which differs from the field declaration order. Apart from that pair, the class is plain public
 * fields with getters and setters that add no checks.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

import java.util.List;

/**
 * @描述 已经生成的订单
 */
@SuppressWarnings("unused")
public class OrderResultBean implements Parcelable {

    /**
     * id：string	订单ID
     * userId：string	用户ID
     * userName：string	用户姓名
     * goodsAmount：string	商品金额
     * contactName：string	地址联系人姓名
     * contactMobile：string	地址联系人电话
     * contactMobileBak：		备用联系电话
     * userNote：string	用户留言
     * orderNote：string	客服备注
     * deliveryDate：string	指定配送日期
     * createdBy：string	创建人
     * companyId：string	经销商id
     * companyName：string	经销商名称
     * storeId：string	门店id
     * storeName：string	门店名称
     * cluesId：string	线索id
     * buyReason：string	购买原因
     * businessType：string	业务类型
     * installId: 安装服务商编号;
     * decorateCompanyCode: 装修公司编号;
     * decorateCompanyName: 装修公司名称;
     * designerCode: 设计师编号;
     * designerName: 设计师姓名;
     * designerPhone: 设计师电话;
     * adviserId：string	提单人（设计师）Id
     * adviserName：string	提单人（设计师）名称
     * inputId：string	经办人（导购）ID
     * inputName:string	经办人（导购）名称
     * managerId：string	营运经理ID
     * managerName：string营运经理名称;
     * settlementTicket：string	结算票据
     * approveStatus：string	审核状态
     * proviceId：string	收货地址--省Id
     * proviceName：string	收货地址--省名称
     * cityId：string	收货地址--市Id
     * cityName：string	收货地址--市名称
     * countyId：string	收货地址--区县Id
     * countyName：string	收货地址--区县
     * deliveryAddress：string	收货地址--详细地址
     * goodsNum：string	货条码
     * decOrderPics 订单附件
     * goodsList：订单商品
     */
    public String adviserId;
    public String adviserName;
    public String approveStatus;
    public String businessType;
    public String buyReason;
    public String cityId;
    public String cityName;
    public String cluesId;
    /**
     * Parcelled directly after cluesId in both the constructor and writeToParcel.
     */
    public String cluesSalesmanId;
    public String companyId;
    public String companyName;
    public String contactMobile;
    /**
     * The backup phone is parcelled near the end, after installId, rather than beside
     * contactMobile; keep that slot identical in both parcel methods when editing either one.
     */
    public String contactMobileBak;
    public String contactName;
    public String countyId;
    public String countyName;
    public String createdBy;
    /**
     * id is the first value written and the first read, so it anchors the parcel layout.
     */
    public String id;
    public String inputId;
    public String inputName;
    public String managerId;
    public String managerName;
    public String proviceId;
    public String proviceName;
    public String settlementTicket;
    public String storeId;
    public String storeName;
    public String userId;
    public String userName;
    public String userNote;
    public String orderNote;
    public String deliveryDate;
    /**
     * The amount is a String, so arithmetic needs parsing, and it may be null after unparcelling
     * if it was null when written.
     */
    public String goodsAmount;
    public String deliveryAddress;
    public String goodsNum;
    public String installId;
    /**
     * Attachments are held in one String that the class neither splits nor parses.
     */
    public String decOrderPics;
    public String decorateCompanyCode;
    public String decorateCompanyName;
    public String designerCode;
    public String designerName;
    public String designerPhone;
    /**
     * Only non-String field; it is parcelled last as a typed list of OrderGoodsEntity, which
     * relies on that type's own CREATOR.
     */
    public List<OrderGoodsEntity> goodsList;

    /**
     * Leaves every field null, including goodsList, which is not created here.
     */
    public OrderResultBean() {}

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them, and any
     * mismatch shifts every later value. If writeToParcel wrote a new field right after id but
     * this constructor did not read it, userId would receive that field's value, userName would
     * receive userId's value, and so on down to the list read.
     */
    public OrderResultBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        userName = in.readString();
        goodsAmount = in.readString();
        contactName = in.readString();
        contactMobile = in.readString();
        userNote = in.readString();
        orderNote = in.readString();
        deliveryDate = in.readString();
        createdBy = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        cluesId = in.readString();
        cluesSalesmanId = in.readString();
        decOrderPics = in.readString();
        buyReason = in.readString();
        businessType = in.readString();
        adviserId = in.readString();
        adviserName = in.readString();
        inputId = in.readString();
        inputName = in.readString();
        managerId = in.readString();
        managerName = in.readString();
        settlementTicket = in.readString();
        approveStatus = in.readString();
        proviceId = in.readString();
        proviceName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        countyId = in.readString();
        countyName = in.readString();
        deliveryAddress = in.readString();
        goodsNum = in.readString();
        installId = in.readString();
        contactMobileBak = in.readString();
        decorateCompanyCode = in.readString();
        decorateCompanyName = in.readString();
        designerCode = in.readString();
        designerName = in.readString();
        designerPhone = in.readString();
        // Reads the list written by writeTypedList: a list written as null comes back null,
        // otherwise a new ArrayList is built element by element with OrderGoodsEntity.CREATOR.
        goodsList = in.createTypedArrayList(OrderGoodsEntity.CREATOR);
    }

    /**
     * Required by Parcelable so Android can rebuild instances; createFromParcel simply delegates
     * to the Parcel constructor.
     */
    public static final Creator<OrderResultBean> CREATOR = new Creator<OrderResultBean>() {
        @Override
        public OrderResultBean createFromParcel(Parcel in) {
            return new OrderResultBean(in);
        }

        @Override
        public OrderResultBean[] newArray(int size) {
            // Allocates an array of the requested size whose slots all start as null.
            return new OrderResultBean[size];
        }
    };

    /**
     * Getters return fields as stored, so any of them may be null after the no-arg constructor or
     * after unparcelling a null value.
     */
    public String getAdviserId() {
        return adviserId;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBuyReason() {
        return buyReason;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getCluesSalesmanId() {
        return cluesSalesmanId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactMobileBak() {
        return contactMobileBak;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDecOrderPics() {
        return decOrderPics;
    }

    public String getDecorateCompanyCode() {
        return decorateCompanyCode;
    }

    public String getDecorateCompanyName() {
        return decorateCompanyName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDesignerCode() {
        return designerCode;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignerPhone() {
        return designerPhone;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean and what
     * writeToParcel later writes.
     */
    public List<OrderGoodsEntity> getGoodsList() {
        return goodsList;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getId() {
        return id;
    }

    public String getInputId() {
        return inputId;
    }

    public String getInputName() {
        return inputName;
    }

    public String getInstallId() {
        return installId;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public String getProviceId() {
        return proviceId;
    }

    public String getProviceName() {
        return proviceName;
    }

    public String getSettlementTicket() {
        return settlementTicket;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNote() {
        return userNote;
    }

    /**
     * Setters assign without validation; because the fields are public, direct writes reach the
     * same state.
     */
    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBuyReason(String buyReason) {
        this.buyReason = buyReason;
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

    public void setCluesSalesmanId(String cluesSalesmanId) {
        this.cluesSalesmanId = cluesSalesmanId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactMobileBak(String contactMobileBak) {
        this.contactMobileBak = contactMobileBak;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDecOrderPics(String decOrderPics) {
        this.decOrderPics = decOrderPics;
    }

    public void setDecorateCompanyCode(String decorateCompanyCode) {
        this.decorateCompanyCode = decorateCompanyCode;
    }

    public void setDecorateCompanyName(String decorateCompanyName) {
        this.decorateCompanyName = decorateCompanyName;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDesignerCode(String designerCode) {
        this.designerCode = designerCode;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public void setDesignerPhone(String designerPhone) {
        this.designerPhone = designerPhone;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * Stores the caller's list reference without copying, so later changes by the caller show up
     * here.
     */
    public void setGoodsList(List<OrderGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputId(String inputId) {
        this.inputId = inputId;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public void setSettlementTicket(String settlementTicket) {
        this.settlementTicket = settlementTicket;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    @Override
    public int describeContents() {
        // 0 means the written data contains no file descriptors; only Strings and a typed list are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the Parcel constructor one for one. A
        // new field goes into the same slot in both methods, for example after designerPhone and
        // before the goods list in each.
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(goodsAmount);
        dest.writeString(contactName);
        dest.writeString(contactMobile);
        dest.writeString(userNote);
        dest.writeString(orderNote);
        dest.writeString(deliveryDate);
        dest.writeString(createdBy);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(cluesId);
        dest.writeString(cluesSalesmanId);
        dest.writeString(decOrderPics);
        dest.writeString(buyReason);
        dest.writeString(businessType);
        dest.writeString(adviserId);
        dest.writeString(adviserName);
        dest.writeString(inputId);
        dest.writeString(inputName);
        dest.writeString(managerId);
        dest.writeString(managerName);
        dest.writeString(settlementTicket);
        dest.writeString(approveStatus);
        dest.writeString(proviceId);
        dest.writeString(proviceName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(countyId);
        dest.writeString(countyName);
        dest.writeString(deliveryAddress);
        dest.writeString(goodsNum);
        dest.writeString(installId);
        dest.writeString(contactMobileBak);
        dest.writeString(decorateCompanyCode);
        dest.writeString(decorateCompanyName);
        dest.writeString(designerCode);
        dest.writeString(designerName);
        dest.writeString(designerPhone);
        // Written last; writeTypedList records the null case itself, so a null goodsList is
        // allowed and is read back as null.
        dest.writeTypedList(goodsList);
    }
}
