/*
 * Holds one order's detail record as public, mostly String fields that Gson fills from JSON.
 * Android carries it between components as a Parcelable, and a multi-item list adapter shows it
 * according to the int returned by getItemType. The Parcel constructor reads the fields in exactly
 * the sequence writeToParcel writes them, and CREATOR sends every unparcel through that
 * constructor, so those two methods share one positional layout and must change together.
 * copy(DecOrderDetailEntity) overwrites most fields from another instance through that instance's
 * getters, so the getters that map null to an empty string, or an empty amount to "0", also shape
 * what gets copied. Lists move by reference in copy and in the setters, and by element encoding in
 * the parcel.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.bean.LogEntity;
import com.google.gson.annotations.SerializedName;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MultiItemEntity so the adapter library can pick a row layout from getItemType, and
 * Parcelable so an instance can be placed in an Intent or Bundle. Gson assigns the public fields
 * reflectively, so the normalizing getters below have no effect on what is stored when JSON is
 * parsed.
 */
public class DecOrderDetailEntity implements MultiItemEntity, Parcelable {
    /**
     * Android finds this object through the static field named CREATOR when it rebuilds the class
     * from a Parcel, so the name and the public static final modifiers are required, not a matter
     * of style.
     */
    public static final Creator<DecOrderDetailEntity> CREATOR = new Creator<DecOrderDetailEntity>() {
        // Delegates to the Parcel constructor, which must consume the parcel in the same order
        // writeToParcel produced it; reading one field out of place shifts every later field onto
        // the wrong value.
        @Override
        public DecOrderDetailEntity createFromParcel(Parcel in) {
            return new DecOrderDetailEntity(in);
        }

        // Only allocates the array; every slot starts as null and is filled by the Parcel methods
        // that read arrays of this type.
        @Override
        public DecOrderDetailEntity[] newArray(int size) {
            return new DecOrderDetailEntity[size];
        }
    };

    /**
     * Row-type key handed to the adapter by getItemType. As an int it defaults to 0 rather than
     * null. It is the first value in the parcel and the only field written with writeInt.
     */
    public int type;
    public String id;//订单id
    public String drpOrderId;//报单号
    public String contactName;//联系人姓名
    public String contactMobile;//联系人电话
    public String contactMobileBak;//联系人备用电话
    public String pccName;//pcc名称
    /**
     * The only field with an explicit JSON name: Gson fills it from either the key address or the
     * alternate key deliveryAddress, and writes it back out under address. getAddress turns a null
     * value into an empty string.
     */
    @SerializedName(value = "address", alternate = {"deliveryAddress"})
    public String address;//安装地址

    public String cluesId;//线索id
    public String cluesName;//线索姓名
    public String customerPhone;//会员手机号
    public String cluesSalesmanId;//线索业务员id
    public String cluesSalesmanName;//线索业务员姓名
    public String adviserPhone;//营养专家电话
    public String adviserName;//营养专家姓名
    public String adviserId;//营养专家id
    public String companyName;//公司名称
    public String companyId;//公司id
    public String storeName;//门店名称
    public String abbreviation;//门店简称
    public String storeCode;//门店编码
    public String storeTypeCode;//门店类型
    // 签约, 开单, 审单, 备货...
    public String stage;//签约状态
    public String stageName;//签约状态名称
    public String drpStageName;//经销商订单状态
    public String orderCreatetime;//订单创建时间
    public String createdDate;//创建时间
    public String deliveryDate;//送货日期
    public String orderNote;//备注信息
    public String decOrderPics;//订拍照    串= 1,2,3,
    public String goodsNum;//成交产品台数
    public String goodsAmount;//厨电总额
    public String buyReason;//购买原因
    public String businessType;//业务类型
    public String settlementTicket;//结算单
    public String installId;//安装id
    public String cardNo;//全国统一会员卡号
    public String cardId;//洗碗机会员卡号

    /**
     * Parcelled with writeTypedList and read back with
     * createTypedArrayList(OrderGoodsEntity.CREATOR), so each element is rebuilt through that
     * class's own CREATOR. A null list survives a parcel round trip as null.
     */
    public List<OrderGoodsEntity> goodsList;//商品清单(商品信息、数量)
    /**
     * Parcelled with writeList and readList, which encode each element by its runtime type, so
     * elements must be of a kind that generic encoding accepts. The Parcel constructor assigns a
     * fresh ArrayList before reading, so after unparcelling this list is never null, even if it
     * was null when written: a null list reads back as zero elements.
     */
    public List<LogEntity> logList;//日志
    /**
     * Parcelled the same way as logList, with SendEntity's class loader resolving element classes
     * on the way back. It is likewise non-null right after unparcelling.
     */
    public List<SendEntity> sendList;//寄送清单

    public String decorateCode;//装修公司code
    public String decorateCompanyType;//装修公司类型
    public String decorateCompanyCode;//装修公司code
    public String decorateCompanyName;//装修公司名称
    public String designerCode;//设计师code
    public String designerName;//设计师名称
    public String designerPhone;//设计师手机号

    public String receiptUrl;//回执地址

    public String isToDrp; // 是否推送经销商


    public String proviceId;// 省
    public String proviceName;
    public String cityId;// 城市
    public String cityName;
    public String countyId;// 区县
    public String countyName;
    /**
     * Holds the raw text. Code that reads this field directly and code that calls getCashAmount
     * can therefore see different values for the same object: null versus "0".
     */
    public String cashAmount;// 现金
    public String transferAmount;// 转账金额
    public String cardAmount;// 刷卡金额
    public String villageId; // 小区id
    public String villageName; // 小区名称
    public String earnestAmount; // 订金支付
    public String orderType;// 订单类型
    public String parentId; // 父级单据
    public String stransferStage;
    public String orderStage; // 订单阶段
    public String orderStageName;
    public String drpStage;

    public String cluesSource; // 线索来源
    public String cluesSourceCode;//来源code
    public String cluesSourceName; // 线索来源名称
    public String orderDate; // 订单日期
    public String orderChannel;// 预约来源
    public String storeId; // 门店Id
    public String uuid;//boss订单id
    public String activityRemark; // 活动备注
    public String chargeUserPhone;//渠道经理手机号

    public String category;//报单类型
    public String goodsNumCanEnter;//勾选产品可录入数量
    public String decorateCategory;//装修品类
    public String decorateCategoryName;//装修品类名称
    public String storage;//储物镶嵌
    public String isCheckPrice;//是否核价
    public String centralPurchase;//BOSS中央集采
    public String isAutoAudit;//是否自动过审
    public String dealReceiverId;//收件人id
    public String dealReceiverName;//收件人姓名
    public String distributorCode;//经销商code
    public String channelCategoryCode;//渠道分类
    public String gender;//性别
    public String screenshots;//截图 串= 1,2,3,
    public String houseType;//户型 一居  二居...
    public String decorateType;//装修类型
    public String printNum;//打印次数
    public String isInStore;//是否门店配送
    public String appFromType;//来源应用类型
    public String cluesEditStatus;//线索编辑状态
    public String decorateCompanyPhone;//装修公司电话
    public String decorateCompanyStatus;//有无装修公司

    /**
     * Leaves every reference field null and type at 0. Gson can use this constructor before
     * assigning fields from JSON, and callers can fill the instance through setters or copy.
     */
    public DecOrderDetailEntity() {
    }

    /**
     * A Parcel holds no field names, so this constructor rebuilds the instance by reading each
     * value in the exact sequence writeToParcel wrote it. Adding, removing or moving a field means
     * making the same change at the same position in both methods; otherwise every later read
     * lands on a neighbour's value.
     */
    public DecOrderDetailEntity(Parcel in) {
        // type is read first with readInt because writeToParcel writes it first with writeInt;
        // every other scalar read here is a String.
        type = in.readInt();
        id = in.readString();
        drpOrderId = in.readString();
        contactName = in.readString();
        contactMobile = in.readString();
        contactMobileBak = in.readString();
        pccName = in.readString();
        address = in.readString();
        cluesId = in.readString();
        cluesName = in.readString();
        customerPhone = in.readString();
        cluesSalesmanId = in.readString();
        cluesSalesmanName = in.readString();
        adviserPhone = in.readString();
        adviserName = in.readString();
        adviserId = in.readString();
        companyName = in.readString();
        companyId = in.readString();
        storeName = in.readString();
        abbreviation = in.readString();
        storeCode = in.readString();
        storeTypeCode = in.readString();
        stage = in.readString();
        stageName = in.readString();
        drpStageName = in.readString();
        orderCreatetime = in.readString();
        createdDate = in.readString();
        deliveryDate = in.readString();
        orderNote = in.readString();
        decOrderPics = in.readString();
        goodsNum = in.readString();
        goodsAmount = in.readString();
        buyReason = in.readString();
        businessType = in.readString();
        settlementTicket = in.readString();
        installId = in.readString();
        cardNo = in.readString();
        cardId = in.readString();
        // Returns null when writeTypedList was given a null list, so goodsList can still be null
        // after unparcelling, unlike logList and sendList.
        goodsList = in.createTypedArrayList(OrderGoodsEntity.CREATOR);
        // The list is created before the read because readList fills a list supplied by the caller
        // instead of returning a new one.
        logList = new ArrayList<>();
        in.readList(logList, LogEntity.class.getClassLoader());
        // Same pattern as logList, resolving element classes through SendEntity's class loader.
        sendList = new ArrayList<>();
        in.readList(sendList, SendEntity.class.getClassLoader());
        // After the three lists the layout resumes with scalar strings: the decoration and
        // designer fields, then isToDrp, then the province, city and county id and name pairs.
        decorateCode = in.readString();
        decorateCompanyType = in.readString();
        decorateCompanyCode = in.readString();
        decorateCompanyName = in.readString();
        designerCode = in.readString();
        designerName = in.readString();
        designerPhone = in.readString();
        isToDrp = in.readString();
        proviceId = in.readString();
        proviceName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        countyId = in.readString();
        countyName = in.readString();
        cashAmount = in.readString();
        transferAmount = in.readString();
        cardAmount = in.readString();
        villageId = in.readString();
        villageName = in.readString();
        earnestAmount = in.readString();
        orderType = in.readString();
        parentId = in.readString();
        stransferStage = in.readString();
        orderStage = in.readString();
        orderStageName = in.readString();
        drpStage = in.readString();
        cluesSource = in.readString();
        cluesSourceCode = in.readString();
        cluesSourceName = in.readString();
        orderDate = in.readString();
        orderChannel = in.readString();
        storeId = in.readString();
        uuid = in.readString();
        activityRemark = in.readString();
        chargeUserPhone = in.readString();
        category = in.readString();
        goodsNumCanEnter = in.readString();
        decorateCategory = in.readString();
        decorateCategoryName = in.readString();
        storage = in.readString();
        isCheckPrice = in.readString();
        centralPurchase = in.readString();
        // receiptUrl is read here, between centralPurchase and isAutoAudit, rather than at its
        // declared position. writeToParcel writes it at the same point, and it is this read order,
        // not declaration order, that defines the layout.
        receiptUrl = in.readString();
        isAutoAudit = in.readString();
        dealReceiverId = in.readString();
        dealReceiverName = in.readString();
        distributorCode = in.readString();
        channelCategoryCode = in.readString();
        gender = in.readString();
        screenshots = in.readString();
        houseType = in.readString();
        decorateType = in.readString();
        printNum = in.readString();
        isInStore = in.readString();
        appFromType = in.readString();
        cluesEditStatus = in.readString();
        decorateCompanyPhone = in.readString();
        decorateCompanyStatus = in.readString();
    }

    /**
     * Overwrites this object's fields with values pulled through the source's getters, not its raw
     * fields. It leaves type, customerPhone, adviserPhone, adviserId, storeId, uuid, isToDrp,
     * cluesSourceCode, cluesSourceName, the province, city and county ids and names, logList and
     * sendList holding this object's own values. A null source throws NullPointerException at the
     * first getter call, and a literal null argument does not compile because it matches both copy
     * overloads.
     */
    public void copy(DecOrderDetailEntity decOrderDetailEntity) {
        // getAddress maps null to an empty string, so a source with no address leaves this object
        // holding "" rather than null. decorateCompanyName, designerName, designerPhone and
        // decorateCompanyPhone are copied below with the same mapping.
        address = decOrderDetailEntity.getAddress();
        adviserName = decOrderDetailEntity.getAdviserName();
        businessType = decOrderDetailEntity.getBusinessType();
        buyReason = decOrderDetailEntity.getBuyReason();
        cluesId = decOrderDetailEntity.getCluesId();
        cluesName = decOrderDetailEntity.getCluesName();
        cluesSalesmanId = decOrderDetailEntity.getCluesSalesmanId();
        cluesSalesmanName = decOrderDetailEntity.getCluesSalesmanName();
        companyName = decOrderDetailEntity.getCompanyName();
        contactMobile = decOrderDetailEntity.getContactMobile();
        contactMobileBak = decOrderDetailEntity.getContactMobileBak();
        contactName = decOrderDetailEntity.getContactName();
        decOrderPics = decOrderDetailEntity.getDecOrderPics();
        deliveryDate = decOrderDetailEntity.getDeliveryDate();
        drpStageName = decOrderDetailEntity.getDrpStageName();
        goodsAmount = decOrderDetailEntity.getGoodsAmount();
        // Copies the list reference, not its elements, so both objects then share one goods list;
        // adding or removing goods through either object shows up in the other.
        goodsList = decOrderDetailEntity.getGoodsList();
        goodsNum = decOrderDetailEntity.getGoodsNum();
        // id and drpOrderId are overwritten too, so after copy this object carries the source's
        // order identifiers.
        id = decOrderDetailEntity.getId();
        drpOrderId = decOrderDetailEntity.getDrpOrderId();
        stage = decOrderDetailEntity.getStage();
        installId = decOrderDetailEntity.getInstallId();
        cardNo = decOrderDetailEntity.getCardNo();
        cardId = decOrderDetailEntity.getCardId();
        orderCreatetime = decOrderDetailEntity.getOrderCreatetime();
        orderNote = decOrderDetailEntity.getOrderNote();
        pccName = decOrderDetailEntity.getPccName();
        settlementTicket = decOrderDetailEntity.getSettlementTicket();
        stageName = decOrderDetailEntity.getStageName();
        storeName = decOrderDetailEntity.getStoreName();
        decorateCompanyCode = decOrderDetailEntity.getDecorateCompanyCode();
        decorateCompanyName = decOrderDetailEntity.getDecorateCompanyName();
        designerCode = decOrderDetailEntity.getDesignerCode();
        designerName = decOrderDetailEntity.getDesignerName();
        designerPhone = decOrderDetailEntity.getDesignerPhone();

        // These three getters return "0" when StringUtils.isEmpty is true for the raw value, so the stored value
        // can become "0" instead of what the source held in its field.
        cashAmount = decOrderDetailEntity.getCashAmount();
        transferAmount = decOrderDetailEntity.getTransferAmount();
        cardAmount = decOrderDetailEntity.getCardAmount();
        villageName = decOrderDetailEntity.getVillageName();
        earnestAmount = decOrderDetailEntity.getEarnestAmount();
        orderType = decOrderDetailEntity.getOrderType();
        parentId = decOrderDetailEntity.getParentId();

        // The order of these assignments does not change the result, since each one reads only the
        // source and writes a distinct field of this object.
        stransferStage = decOrderDetailEntity.getStransferStage();
        orderStage = decOrderDetailEntity.getOrderStage();

        cluesSource = decOrderDetailEntity.getCluesSource();
        drpStage = decOrderDetailEntity.getDrpStage();

        orderDate = decOrderDetailEntity.getOrderDate();
        orderStageName = decOrderDetailEntity.getOrderStageName();
        decorateCompanyType = decOrderDetailEntity.getDecorateCompanyType();
        activityRemark = decOrderDetailEntity.getActivityRemark();
        decorateCode = decOrderDetailEntity.getDecorateCode();
        orderChannel = decOrderDetailEntity.getOrderChannel();
        chargeUserPhone = decOrderDetailEntity.getChargeUserPhone();
        category = decOrderDetailEntity.getCategory();
        goodsNumCanEnter = decOrderDetailEntity.getGoodsNumCanEnter();
        decorateCategory = decOrderDetailEntity.getDecorateCategory();
        decorateCategoryName = decOrderDetailEntity.getDecorateCategoryName();
        storage = decOrderDetailEntity.getStorage();
        isCheckPrice = decOrderDetailEntity.getIsCheckPrice();
        centralPurchase = decOrderDetailEntity.getCentralPurchase();
        abbreviation = decOrderDetailEntity.getAbbreviation();
        storeCode = decOrderDetailEntity.getStoreCode();
        receiptUrl = decOrderDetailEntity.getReceiptUrl();
        isAutoAudit = decOrderDetailEntity.getIsAutoAudit();
        dealReceiverId = decOrderDetailEntity.getDealReceiverId();
        dealReceiverName = decOrderDetailEntity.getDealReceiverName();
        distributorCode = decOrderDetailEntity.getDistributorCode();
        companyId = decOrderDetailEntity.getCompanyId();
        gender = decOrderDetailEntity.getGender();
        screenshots = decOrderDetailEntity.getScreenshots();
        houseType = decOrderDetailEntity.getHouseType();
        decorateType = decOrderDetailEntity.getDecorateType();
        printNum = decOrderDetailEntity.getPrintNum();
        channelCategoryCode = decOrderDetailEntity.getChannelCategoryCode();
        isInStore = decOrderDetailEntity.getIsInStore();
        storeTypeCode = decOrderDetailEntity.getStoreTypeCode();
        villageId = decOrderDetailEntity.getVillageId();
        createdDate = decOrderDetailEntity.getCreatedDate();
        appFromType = decOrderDetailEntity.getAppFromType();
        cluesEditStatus = decOrderDetailEntity.getCluesEditStatus();
        decorateCompanyPhone = decOrderDetailEntity.getDecorateCompanyPhone();
        // Last assignment. A field added to the class is copied only if a line is added here, just
        // as it is parcelled only if it is added to both writeToParcel and the Parcel constructor.
        decorateCompanyStatus = decOrderDetailEntity.getDecorateCompanyStatus();
    }

    /**
     * Replaces only the log list reference, with the same effect as setLogList. The caller's list
     * is shared, not duplicated, and no other field changes. A literal null argument needs a cast
     * to select this overload.
     */
    public void copy(List<LogEntity> logList) {
        this.logList = logList;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in this object's parcel
     * output.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including the three lists, in one fixed sequence that the Parcel
     * constructor mirrors read for read. flags is not used, and no field names are written, so the
     * layout is purely positional.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type goes first as an int, matching the readInt that opens the Parcel constructor.
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(drpOrderId);
        dest.writeString(contactName);
        dest.writeString(contactMobile);
        dest.writeString(contactMobileBak);
        dest.writeString(pccName);
        dest.writeString(address);
        dest.writeString(cluesId);
        dest.writeString(cluesName);
        dest.writeString(customerPhone);
        dest.writeString(cluesSalesmanId);
        dest.writeString(cluesSalesmanName);
        dest.writeString(adviserPhone);
        dest.writeString(adviserName);
        dest.writeString(adviserId);
        dest.writeString(companyName);
        dest.writeString(companyId);
        dest.writeString(storeName);
        dest.writeString(abbreviation);
        dest.writeString(storeCode);
        dest.writeString(storeTypeCode);
        dest.writeString(stage);
        dest.writeString(stageName);
        dest.writeString(drpStageName);
        dest.writeString(orderCreatetime);
        dest.writeString(createdDate);
        dest.writeString(deliveryDate);
        dest.writeString(orderNote);
        dest.writeString(decOrderPics);
        dest.writeString(goodsNum);
        dest.writeString(goodsAmount);
        dest.writeString(buyReason);
        dest.writeString(businessType);
        dest.writeString(settlementTicket);
        dest.writeString(installId);
        dest.writeString(cardNo);
        dest.writeString(cardId);
        // goodsList is written with writeTypedList, which stores each element through its own
        // writeToParcel. logList and sendList below use writeList with generic per-element
        // encoding. Each write has its matching read in the constructor.
        dest.writeTypedList(goodsList);
        dest.writeList(logList);
        dest.writeList(sendList);
        dest.writeString(decorateCode);
        dest.writeString(decorateCompanyType);
        dest.writeString(decorateCompanyCode);
        dest.writeString(decorateCompanyName);
        dest.writeString(designerCode);
        dest.writeString(designerName);
        dest.writeString(designerPhone);
        dest.writeString(isToDrp);
        dest.writeString(proviceId);
        dest.writeString(proviceName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(countyId);
        dest.writeString(countyName);
        dest.writeString(cashAmount);
        dest.writeString(transferAmount);
        dest.writeString(cardAmount);
        dest.writeString(villageId);
        dest.writeString(villageName);
        dest.writeString(earnestAmount);
        dest.writeString(orderType);
        dest.writeString(parentId);
        dest.writeString(stransferStage);
        dest.writeString(orderStage);
        dest.writeString(orderStageName);
        dest.writeString(drpStage);
        dest.writeString(cluesSource);
        dest.writeString(cluesSourceCode);
        dest.writeString(cluesSourceName);
        dest.writeString(orderDate);
        dest.writeString(orderChannel);
        dest.writeString(storeId);
        dest.writeString(uuid);
        dest.writeString(activityRemark);
        dest.writeString(chargeUserPhone);
        dest.writeString(category);
        dest.writeString(goodsNumCanEnter);
        dest.writeString(decorateCategory);
        dest.writeString(decorateCategoryName);
        dest.writeString(storage);
        dest.writeString(isCheckPrice);
        dest.writeString(centralPurchase);
        // Written after centralPurchase to match where the constructor reads it, not where the
        // field is declared.
        dest.writeString(receiptUrl);
        dest.writeString(isAutoAudit);
        dest.writeString(dealReceiverId);
        dest.writeString(dealReceiverName);
        dest.writeString(distributorCode);
        dest.writeString(channelCategoryCode);
        dest.writeString(gender);
        dest.writeString(screenshots);
        dest.writeString(houseType);
        dest.writeString(decorateType);
        dest.writeString(printNum);
        dest.writeString(isInStore);
        dest.writeString(appFromType);
        dest.writeString(cluesEditStatus);
        dest.writeString(decorateCompanyPhone);
        // Last value in the layout; a field appended after it must also be read last in the Parcel
        // constructor.
        dest.writeString(decorateCompanyStatus);
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getDrpOrderId() {
        return drpOrderId;
    }

    public String getContactName() {
        return contactName;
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

    public String getPccName() {
        return pccName;
    }

    /**
     * Never returns null: a null address comes back as "", while an empty or blank stored address
     * is returned as it is.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCluesId() {
        return cluesId;
    }

    public String getCluesName() {
        return cluesName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCluesSalesmanId() {
        return cluesSalesmanId;
    }

    public String getCluesSalesmanName() {
        return cluesSalesmanName;
    }

    public String getAdviserPhone() {
        return adviserPhone;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreTypeCode() {
        return storeTypeCode;
    }

    public String getStage() {
        return stage;
    }

    public String getStageName() {
        return stageName;
    }

    public String getDrpStageName() {
        return drpStageName;
    }

    public String getOrderCreatetime() {
        return orderCreatetime;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public String getDecOrderPics() {
        return decOrderPics;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getBuyReason() {
        return buyReason;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getSettlementTicket() {
        return settlementTicket;
    }

    public String getInstallId() {
        return installId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object. It is
     * null if the field was never set or was unparcelled from a null list.
     */
    public List<OrderGoodsEntity> getGoodsList() {
        return goodsList;
    }

    /**
     * Never null right after unparcelling, but on an instance built by the no-argument constructor
     * it stays null until something assigns it.
     */
    public List<LogEntity> getLogList() {
        return logList;
    }

    public List<SendEntity> getSendList() {
        return sendList;
    }

    public String getDecorateCode() {
        return decorateCode;
    }

    public String getDecorateCompanyType() {
        return decorateCompanyType;
    }

    public String getDecorateCompanyCode() {
        return decorateCompanyCode;
    }

    /**
     * Same null-to-empty rule as getAddress. copy reads through this getter, so a copied object
     * holds "" here instead of null.
     */
    public String getDecorateCompanyName() {
        return decorateCompanyName == null ? "" : decorateCompanyName;
    }

    public String getDesignerCode() {
        return designerCode;
    }

    /**
     * Returns "" for a null designer name; getDesignerPhone below follows the same rule, and copy
     * goes through both.
     */
    public String getDesignerName() {
        return designerName == null ? "" : designerName;
    }

    public String getDesignerPhone() {
        return designerPhone == null ? "" : designerPhone;
    }

    public String getIsToDrp() {
        return isToDrp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDrpOrderId(String drpOrderId) {
        this.drpOrderId = drpOrderId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setPccName(String pccName) {
        this.pccName = pccName;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public void setCluesName(String cluesName) {
        this.cluesName = cluesName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCluesSalesmanId(String cluesSalesmanId) {
        this.cluesSalesmanId = cluesSalesmanId;
    }

    public void setCluesSalesmanName(String cluesSalesmanName) {
        this.cluesSalesmanName = cluesSalesmanName;
    }

    public void setAdviserPhone(String adviserPhone) {
        this.adviserPhone = adviserPhone;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreTypeCode(String storeTypeCode) {
        this.storeTypeCode = storeTypeCode;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setDrpStageName(String drpStageName) {
        this.drpStageName = drpStageName;
    }

    public void setOrderCreatetime(String orderCreatetime) {
        this.orderCreatetime = orderCreatetime;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setDecOrderPics(String decOrderPics) {
        this.decOrderPics = decOrderPics;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setBuyReason(String buyReason) {
        this.buyReason = buyReason;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setSettlementTicket(String settlementTicket) {
        this.settlementTicket = settlementTicket;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * A null list passed here stays null through a parcel round trip, whereas a null logList or
     * sendList comes back as an empty list.
     */
    public void setGoodsList(List<OrderGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setLogList(List<LogEntity> logList) {
        this.logList = logList;
    }

    /**
     * Stores the reference as given. If it is null, writeToParcel writes a null list and the
     * Parcel constructor reads it back as an empty list.
     */
    public void setSendList(List<SendEntity> sendList) {
        this.sendList = sendList;
    }

    public void setDecorateCode(String decorateCode) {
        this.decorateCode = decorateCode;
    }

    public void setDecorateCompanyType(String decorateCompanyType) {
        this.decorateCompanyType = decorateCompanyType;
    }

    public void setDecorateCompanyCode(String decorateCompanyCode) {
        this.decorateCompanyCode = decorateCompanyCode;
    }

    public void setDecorateCompanyName(String decorateCompanyName) {
        this.decorateCompanyName = decorateCompanyName;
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

    public void setIsToDrp(String isToDrp) {
        this.isToDrp = isToDrp;
    }

    /**
     * Sets the value getItemType returns. copy never changes type, so an object keeps its row type
     * across copy unless it is set here or through the field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    /**
     * Returns "" for a null province name. copy never reads this getter, so the province, city and
     * county names keep whatever this object held before a copy.
     */
    public String getProviceName() {
        return proviceName == null ? "" : proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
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
        return countyName == null ? "" : countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    /**
     * Returns "0" instead of the stored value when StringUtils.isEmpty is true for it. Otherwise it returns the
     * raw string unchanged. The transfer and card amount getters follow the same rule.
     */
    public String getCashAmount() {
        // Example: a null or "" cashAmount yields "0", while a value of " " is not empty by this
        // test and is returned unchanged, as is any text that is not a number.
        return StringUtils.isEmpty(cashAmount) ? "0" : cashAmount;
    }

    /**
     * Stores the value as given, including null or ""; the "0" default applies only when the value
     * is read through getCashAmount.
     */
    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getTransferAmount() {
        return StringUtils.isEmpty(transferAmount) ? "0" : transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getCardAmount() {
        return StringUtils.isEmpty(cardAmount) ? "0" : cardAmount;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public String getVillageId() {
        return villageId;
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

    /**
     * Plain pass-through: unlike getCashAmount it has no default, so a missing earnest amount
     * reads as null here and is copied as null.
     */
    public String getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(String earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getStransferStage() {
        return stransferStage;
    }

    public void setStransferStage(String stransferStage) {
        this.stransferStage = stransferStage;
    }

    public String getOrderStage() {
        return orderStage;
    }

    public void setOrderStage(String orderStage) {
        this.orderStage = orderStage;
    }

    public String getOrderStageName() {
        return orderStageName;
    }

    public void setOrderStageName(String orderStageName) {
        this.orderStageName = orderStageName;
    }

    public String getDrpStage() {
        return drpStage;
    }

    public void setDrpStage(String drpStage) {
        this.drpStage = drpStage;
    }

    public String getCluesSource() {
        return cluesSource;
    }

    public void setCluesSource(String cluesSource) {
        this.cluesSource = cluesSource;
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

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getActivityRemark() {
        return activityRemark;
    }

    public void setActivityRemark(String activityRemark) {
        this.activityRemark = activityRemark;
    }

    public String getChargeUserPhone() {
        return chargeUserPhone;
    }

    public void setChargeUserPhone(String chargeUserPhone) {
        this.chargeUserPhone = chargeUserPhone;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGoodsNumCanEnter() {
        return goodsNumCanEnter;
    }

    public void setGoodsNumCanEnter(String goodsNumCanEnter) {
        this.goodsNumCanEnter = goodsNumCanEnter;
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

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getIsCheckPrice() {
        return isCheckPrice;
    }

    public void setIsCheckPrice(String isCheckPrice) {
        this.isCheckPrice = isCheckPrice;
    }

    public String getCentralPurchase() {
        return centralPurchase;
    }

    public void setCentralPurchase(String centralPurchase) {
        this.centralPurchase = centralPurchase;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public String getIsAutoAudit() {
        return isAutoAudit;
    }

    public void setIsAutoAudit(String isAutoAudit) {
        this.isAutoAudit = isAutoAudit;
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

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getChannelCategoryCode() {
        return channelCategoryCode;
    }

    public void setChannelCategoryCode(String channelCategoryCode) {
        this.channelCategoryCode = channelCategoryCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(String screenshots) {
        this.screenshots = screenshots;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getDecorateType() {
        return decorateType;
    }

    public void setDecorateType(String decorateType) {
        this.decorateType = decorateType;
    }

    public String getPrintNum() {
        return printNum;
    }

    public void setPrintNum(String printNum) {
        this.printNum = printNum;
    }

    public String getIsInStore() {
        return isInStore;
    }

    public void setIsInStore(String isInStore) {
        this.isInStore = isInStore;
    }

    public String getAppFromType() {
        return appFromType;
    }

    public void setAppFromType(String appFromType) {
        this.appFromType = appFromType;
    }

    public String getCluesEditStatus() {
        return cluesEditStatus;
    }

    public void setCluesEditStatus(String cluesEditStatus) {
        this.cluesEditStatus = cluesEditStatus;
    }

    /**
     * Returns "" for a null decorateCompanyPhone, and copy reads through this getter, so a copied
     * object never holds null here.
     */
    public String getDecorateCompanyPhone() {
        return decorateCompanyPhone == null ? "" : decorateCompanyPhone;
    }

    public void setDecorateCompanyPhone(String decorateCompanyPhone) {
        this.decorateCompanyPhone = decorateCompanyPhone;
    }

    public String getDecorateCompanyStatus() {
        return decorateCompanyStatus;
    }

    public void setDecorateCompanyStatus(String decorateCompanyStatus) {
        this.decorateCompanyStatus = decorateCompanyStatus;
    }

    /**
     * Returns the same int as getType; the multi-item adapter uses this value to choose the row
     * layout, and it reports 0 when type was never set.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
