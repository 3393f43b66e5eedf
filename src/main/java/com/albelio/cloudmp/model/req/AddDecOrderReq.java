/*
 * Gathers the data for an order in one mutable bean: every value is a public String except one
 * boolean flag and one list of OrderGoodsEntity lines. Each getter returns its field and each
 * setter stores its argument as given, so callers can read or write the public fields directly
 * just as well; nothing here checks, trims, parses or converts. Values stay null, or false for the
 * boolean, until something sets them, so a consumer must handle absent values for any field it
 * reads.
 */
package com.albelio.cloudmp.model.req;

import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

import java.util.List;

/**
 * There is no constructor beyond the implicit no-argument one, so an instance starts with all
 * fields unset and is filled one field at a time. No annotation renames a field, so a name-based
 * mapper such as Gson would use the Java names as written, including proviceId.
 */
public class AddDecOrderReq {

    /**
     * orderType : 定单类别？
     * goodsAmount : 定单金额
     * proviceId : 省id？
     * goodsNum : 商品数量？
     * proviceName : 省？
     * contactName : 联系人姓名
     * orderDate : 订单日期
     * cardId : 礼品券id
     * deliveryDate : 希望送货日期
     * storage : 专柜所属仓库编码
     * villageName : 小区名称
     * cityId : 市id
     * screenshots : 截屏路径
     * cityName : 市
     * id : 定单id
     */
    public String companyId;

    public String companyName;

    /**
     * The accessor uses the is-prefix form, so the bean property is communityShop while the field
     * itself is named isCommunityShop; because the field is a primitive, it reads false until set
     * rather than null.
     */
    public boolean isCommunityShop() {
        return isCommunityShop;
    }

    public void setCommunityShop(boolean communityShop) {
        isCommunityShop = communityShop;
    }

    /**
     * This is the only boolean flag. Other is-named values such as isCheckPrice, isCopyOrder,
     * isFromApp and isInStore are Strings, so whoever fills or reads them decides their accepted
     * text, not this class.
     */
    public boolean isCommunityShop;
    public String orderType;
    /**
     * This amount, like cardAmount, cashAmount, earnestAmount and transferAmount, is held as text.
     * No sum or consistency between them is computed here, so a caller that needs numbers must
     * parse them and may meet malformed or null input.
     */
    public String goodsAmount;
    public String proviceId;
    /**
     * goodsNumCanEnter is a separate value beside goodsNum; setting one never changes the other,
     * and its accessors sit at the end of the class.
     */
    public String goodsNumCanEnter;
    /**
     * A count held as text; nothing keeps it in step with the size of goodsList.
     */
    public String goodsNum;
    public String proviceName;
    public String contactName;
    public String orderDate;
    public String cardId;
    /**
     * Kept apart from orderDate; no ordering between the two dates is checked.
     */
    public String deliveryDate;
    public String storage;
    public String villageName;
    public String cityId;
    public String screenshots;
    /**
     * Each region level, proviceId, cityId and countyId with their names, is stored on its own; no
     * hierarchy between them is enforced here.
     */
    public String cityName;
    public String stage;
    /**
     * id, parentId and oldParentId are independent Strings; no link between them is kept or
     * checked here.
     */
    public String id;
    public String parentId;

    public String activityRemark;
    public String address;
    /**
     * Ids such as adviserId, managerId and designerCode sit beside matching name fields that must
     * be set separately, because the class never looks one up from the other.
     */
    public String adviserId;
    public String adviserName;
    public String approveStatus;
    public String businessType;
    public String buyReason;
    public String cardAmount;
    public String cardNo;
    public String cashAmount;
    public String centralPurchase;
    public String chargeUserPhone;
    /**
     * The clues-prefixed fields are plain values set by callers; none of them is derived from
     * cluesId inside this class.
     */
    public String cluesCreatedDate;
    public String cluesId;
    public String cluesSalesmanId;
    public String cluesSourceCode;
    public String cluesSourceName;
    /**
     * contactMobile and contactMobileBak are stored separately, with no fallback from one to the
     * other.
     */
    public String contactMobile;
    public String contactMobileBak;
    public String countyId;
    public String countyName;
    public String createdBy;
    public String dealReceiverId;
    public String dealReceiverName;
    public String decOrderPics;
    public String decorateCategory;
    public String decorateCategoryName;
    public String decorateCompanyCode;
    public String decorateCompanyName;
    public String decorateCompanyPhone;
    public String decorateCompanyType;
    public String decorateType;
    /**
     * Separate from address; setting one never fills the other.
     */
    public String deliveryAddress;
    public String designerCode;
    public String designerName;
    public String designerPhone;
    public String distributorCode;
    public String earnestAmount;
    public String gender;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result show
     * up in this request; it is null until setGoodsList is called.
     */
    public List<OrderGoodsEntity> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list also change
     * this request; passing null clears it.
     */
    public void setGoodsList(List<OrderGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The element type comes from the resp model package, so order lines here have the same shape
     * as response data.
     */
    public List<OrderGoodsEntity> goodsList;
    public String houseType;
    public String inputId;
    public String inputName;
    public String installId;
    public String isCheckPrice;
    public String isCopyOrder;
    public String isFromApp;
    public String isInStore;
    public String managerId;
    public String managerName;
    public String oldParentId;
    public String orderChannel;
    public String orderNote;
    public String picUrl;
    public String receiptUrl;
    public String settlementTicket;
    public String storeId;
    public String storeName;
    public String transferAmount;
    public String userId;
    public String userName;
    public String userNote;
    public String userPhone;
    public String uuid;
    public String villageId;

    /**
     * The accessor pairs from here on carry no logic: each getter returns its field as is, null
     * included, and each setter overwrites the field without comparing it to the old value.
     */
    public String getCluesId() {
        return cluesId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the text unparsed, so a decimal string comes back exactly as it was set.
     */
    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    /**
     * There is no range or sign check: any text, including an empty or negative-looking value, is
     * returned as it was stored.
     */
    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Dates here, like deliveryDate and cluesCreatedDate, are plain text with no enforced format,
     * so comparing or sorting them depends on the format callers choose.
     */
    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * screenshots, decOrderPics, picUrl and receiptUrl are each a single String; if several images
     * are packed into one value, splitting them is left to the caller.
     */
    public String getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(String screenshots) {
        this.screenshots = screenshots;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Returns null for an instance whose id was never set, because nothing in this class assigns
     * one.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityRemark() {
        return activityRemark;
    }

    public void setActivityRemark(String activityRemark) {
        this.activityRemark = activityRemark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBuyReason() {
        return buyReason;
    }

    public void setBuyReason(String buyReason) {
        this.buyReason = buyReason;
    }

    /**
     * Stored independently of cashAmount and goodsAmount; setting one leaves the others untouched.
     */
    public String getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getCentralPurchase() {
        return centralPurchase;
    }

    public void setCentralPurchase(String centralPurchase) {
        this.centralPurchase = centralPurchase;
    }

    public String getChargeUserPhone() {
        return chargeUserPhone;
    }

    public void setChargeUserPhone(String chargeUserPhone) {
        this.chargeUserPhone = chargeUserPhone;
    }

    public String getCluesCreatedDate() {
        return cluesCreatedDate;
    }

    public void setCluesCreatedDate(String cluesCreatedDate) {
        this.cluesCreatedDate = cluesCreatedDate;
    }

    public String getCluesSalesmanId() {
        return cluesSalesmanId;
    }

    public void setCluesSalesmanId(String cluesSalesmanId) {
        this.cluesSalesmanId = cluesSalesmanId;
    }

    public String getCluesSourceCode() {
        return cluesSourceCode;
    }

    public void setCluesSourceCode(String cluesSourceCode) {
        this.cluesSourceCode = cluesSourceCode;
    }

    public String getCluesSourceName() {
        return cluesSourceName;
    }

    public void setCluesSourceName(String cluesSourceName) {
        this.cluesSourceName = cluesSourceName;
    }

    /**
     * companyId and companyName are declared first but are accessed like the rest; setting one
     * does not update the other.
     */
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

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactMobileBak() {
        return contactMobileBak;
    }

    public void setContactMobileBak(String contactMobileBak) {
        this.contactMobileBak = contactMobileBak;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    /**
     * createdBy, inputId and inputName are plain text set by callers; none of them is filled from
     * a current user here.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getDealReceiverId() {
        return dealReceiverId;
    }

    public void setDealReceiverId(String dealReceiverId) {
        this.dealReceiverId = dealReceiverId;
    }

    public String getDealReceiverName() {
        return dealReceiverName;
    }

    public void setDealReceiverName(String dealReceiverName) {
        this.dealReceiverName = dealReceiverName;
    }

    public String getDecOrderPics() {
        return decOrderPics;
    }

    public void setDecOrderPics(String decOrderPics) {
        this.decOrderPics = decOrderPics;
    }

    public String getDecorateCategory() {
        return decorateCategory;
    }

    public void setDecorateCategory(String decorateCategory) {
        this.decorateCategory = decorateCategory;
    }

    public String getDecorateCategoryName() {
        return decorateCategoryName;
    }

    public void setDecorateCategoryName(String decorateCategoryName) {
        this.decorateCategoryName = decorateCategoryName;
    }

    public String getDecorateCompanyCode() {
        return decorateCompanyCode;
    }

    public void setDecorateCompanyCode(String decorateCompanyCode) {
        this.decorateCompanyCode = decorateCompanyCode;
    }

    /**
     * The decorate-prefixed fields form one group but hold independent values; none is derived
     * from decorateCompanyCode or decorateCategory.
     */
    public String getDecorateCompanyName() {
        return decorateCompanyName;
    }

    public void setDecorateCompanyName(String decorateCompanyName) {
        this.decorateCompanyName = decorateCompanyName;
    }

    public String getDecorateCompanyPhone() {
        return decorateCompanyPhone;
    }

    public void setDecorateCompanyPhone(String decorateCompanyPhone) {
        this.decorateCompanyPhone = decorateCompanyPhone;
    }

    public String getDecorateCompanyType() {
        return decorateCompanyType;
    }

    public void setDecorateCompanyType(String decorateCompanyType) {
        this.decorateCompanyType = decorateCompanyType;
    }

    public String getDecorateType() {
        return decorateType;
    }

    public void setDecorateType(String decorateType) {
        this.decorateType = decorateType;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDesignerCode() {
        return designerCode;
    }

    public void setDesignerCode(String designerCode) {
        this.designerCode = designerCode;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getDesignerPhone() {
        return designerPhone;
    }

    public void setDesignerPhone(String designerPhone) {
        this.designerPhone = designerPhone;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(String earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getInputId() {
        return inputId;
    }

    public void setInputId(String inputId) {
        this.inputId = inputId;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    /**
     * Returns the String form of this flag, unlike isCommunityShop(); a null result means the flag
     * was never set, not that it is false.
     */
    public String getIsCheckPrice() {
        return isCheckPrice;
    }

    public void setIsCheckPrice(String isCheckPrice) {
        this.isCheckPrice = isCheckPrice;
    }

    public String getIsCopyOrder() {
        return isCopyOrder;
    }

    public void setIsCopyOrder(String isCopyOrder) {
        this.isCopyOrder = isCopyOrder;
    }

    /**
     * Returns null unless a caller sets it, because this class puts no default into isFromApp.
     */
    public String getIsFromApp() {
        return isFromApp;
    }

    public void setIsFromApp(String isFromApp) {
        this.isFromApp = isFromApp;
    }

    public String getIsInStore() {
        return isInStore;
    }

    public void setIsInStore(String isInStore) {
        this.isInStore = isInStore;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    /**
     * Kept apart from parentId; changing parentId through its setter leaves this value as it was.
     */
    public String getOldParentId() {
        return oldParentId;
    }

    public void setOldParentId(String oldParentId) {
        this.oldParentId = oldParentId;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public String getSettlementTicket() {
        return settlementTicket;
    }

    public void setSettlementTicket(String settlementTicket) {
        this.settlementTicket = settlementTicket;
    }

    /**
     * storeId and storeName, like the other id and name pairs, are not checked against each other,
     * so a request can carry one without the other.
     */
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

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    /**
     * userId, userName and userPhone are independent of the contact, adviser and manager fields;
     * none of them is copied into another here.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Returns whatever text was set; no identifier is generated here when uuid is null.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    /**
     * The accessors for goodsNumCanEnter follow the same pattern as goodsNum but read and write
     * only their own field.
     */
    public String getGoodsNumCanEnter() {
        return goodsNumCanEnter;
    }

    /**
     * Stores the text as given, so goodsNumCanEnter and goodsNum can hold different values.
     */
    public void setGoodsNumCanEnter(String goodsNumCanEnter) {
        this.goodsNumCanEnter = goodsNumCanEnter;
    }
}
