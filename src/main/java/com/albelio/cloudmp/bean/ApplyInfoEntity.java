/*
 * Holds one goods line tied to an order (goods identity, quantity and price, receipt codes, a long
 * run of promotion and card values, and card and logistics details), all as strings, and carries
 * it between Android components as a Parcelable. writeToParcel writes the fields one by one. The
 * Parcel constructor, reached through CREATOR, reads them back in the same sequence. That shared
 * order is the only link between the two sides, since Parcel strings carry no names. Fields are
 * public and also have plain getters and setters, so both routes change the same state, and none
 * of them validates or converts values.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every value is a String, including counts and prices such as goodsNum and goodsPrice. Any
 * arithmetic or comparison needs the caller to parse it, and a field is null wherever it was never
 * set.
 */
public class ApplyInfoEntity implements Parcelable{
    public String id;
    public String orderId;
    public String goodsId;//商品Id
    public String goodsCategoryId;//分类Id
    public String goodsName;//商品名
    public String goodsNum;//数量
    /**
     * goodsPrice and goodsTotalPrice are stored separately. Nothing here computes the total from
     * price and quantity, so changing goodsNum or goodsPrice leaves goodsTotalPrice as it was.
     */
    public String goodsPrice;
    public String goodsTotalPrice;
    public String goodsImage;
    public String goodsCode;//商品编码
    public String goodsNote;//商品备注
    public String goodsType;//商品类型
    public String goodsDeclarationId;//服务申报Id

    public String posCode;//pos小票号
    public String ticketCode;//小票号
    public String checkCode;//校验码
    public String omsCode;//Oms单

    /**
     * From here to otherPromotion each promotion or discount value is kept as an independent
     * string; none is summed or checked against another in this class.
     */
    public String isShow;//是否显示
    public String handselOff;//满赠
    public String plummetOff;//下限，跳价
    public String specialOff;//促销
    public String special;
    public String meal;//套餐
    public String redCard;//红卡
    public String marketRed;//市红
    public String marketBlue;
    public String nonStandard2;
    public String plummet;
    public String useTicket;//使用小票
    public String discount;//整机优惠
    public String totalBlue;//总蓝卡
    public String managerCard;//经信卡
    public String mealModel;//样机
    public String points;//赠送积分
    public String returnTicket;//返点小票
    public String colReturnTicket;//集团返点小票
    public String eTicket;//电商中台小票
    public String deliveryCard;//保险转送卡
    public String returnTicket2;//返点小票2(地补)
    public String sigCard;//SIG经仙卡
    public String wealthCard;//财富卡
    public String towVoucher;//二级代金卷
    public String gift;//礼品
    public String delayGuarantee;//延保
    public String otherPromotion;//其他促销

    public String cardId;
    public String cardNo;
    public String cardName;
    public String isConsume;//是否允许多次核销
    public String locationType;//物流方式
    public String logisticsStatus;//物流状态

    /**
     * Leaves every field null; values can then be filled through the public fields or the setters.
     */
    public ApplyInfoEntity() {
    }

    /**
     * Rebuilds an instance by reading strings in exactly the order writeToParcel wrote them. For
     * example, writeToParcel writes id, orderId and goodsId first, so the first three readString
     * calls must assign id, orderId and goodsId. Swapping two reads here silently swaps those two
     * values, and inserting or dropping one read shifts every later field by one position. A null
     * written on the other side comes back as null.
     */
    public ApplyInfoEntity(Parcel in) {
        id = in.readString();
        orderId = in.readString();
        goodsId = in.readString();
        goodsCategoryId = in.readString();
        goodsName = in.readString();
        goodsNum = in.readString();
        goodsPrice = in.readString();
        goodsTotalPrice = in.readString();
        goodsImage = in.readString();
        goodsCode = in.readString();
        goodsNote = in.readString();
        goodsType = in.readString();
        goodsDeclarationId = in.readString();
        // The four receipt codes follow goodsDeclarationId in the stream, matching the writes of
        // posCode through omsCode.
        posCode = in.readString();
        ticketCode = in.readString();
        checkCode = in.readString();
        omsCode = in.readString();
        isShow = in.readString();
        handselOff = in.readString();
        plummetOff = in.readString();
        specialOff = in.readString();
        special = in.readString();
        meal = in.readString();
        redCard = in.readString();
        marketRed = in.readString();
        marketBlue = in.readString();
        nonStandard2 = in.readString();
        plummet = in.readString();
        useTicket = in.readString();
        discount = in.readString();
        totalBlue = in.readString();
        managerCard = in.readString();
        mealModel = in.readString();
        points = in.readString();
        returnTicket = in.readString();
        colReturnTicket = in.readString();
        eTicket = in.readString();
        deliveryCard = in.readString();
        returnTicket2 = in.readString();
        sigCard = in.readString();
        wealthCard = in.readString();
        towVoucher = in.readString();
        gift = in.readString();
        delayGuarantee = in.readString();
        otherPromotion = in.readString();

        // Card and logistics fields come last on both sides. Appending a new field after
        // logisticsStatus, here and in writeToParcel together, keeps every earlier position
        // unchanged.
        cardId = in.readString();
        cardNo = in.readString();
        cardName = in.readString();
        isConsume = in.readString();
        locationType = in.readString();
        logisticsStatus = in.readString();
    }

    /**
     * Android uses CREATOR to unparcel. createFromParcel delegates to the Parcel constructor, and
     * newArray allocates an array of the requested size whose slots stay null until filled.
     */
    public static final Creator<ApplyInfoEntity> CREATOR = new Creator<ApplyInfoEntity>() {
        @Override
        public ApplyInfoEntity createFromParcel(Parcel in) {
            return new ApplyInfoEntity(in);
        }

        @Override
        public ApplyInfoEntity[] newArray(int size) {
            return new ApplyInfoEntity[size];
        }
    };

    /**
     * Getters return the stored reference unchanged with no defaulting, so a caller gets null for
     * any field never set or received as null.
     */
    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getColReturnTicket() {
        return colReturnTicket;
    }

    public String getDelayGuarantee() {
        return delayGuarantee;
    }

    public String getDeliveryCard() {
        return deliveryCard;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGift() {
        return gift;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDeclarationId() {
        return goodsDeclarationId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNote() {
        return goodsNote;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getHandselOff() {
        return handselOff;
    }

    public String getId() {
        return id;
    }

    public String getIsConsume() {
        return isConsume;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public String getManagerCard() {
        return managerCard;
    }

    public String getMarketBlue() {
        return marketBlue;
    }

    public String getMarketRed() {
        return marketRed;
    }

    public String getMeal() {
        return meal;
    }

    public String getMealModel() {
        return mealModel;
    }

    public String getNonStandard2() {
        return nonStandard2;
    }

    public String getOmsCode() {
        return omsCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOtherPromotion() {
        return otherPromotion;
    }

    public String getPlummet() {
        return plummet;
    }

    public String getPlummetOff() {
        return plummetOff;
    }

    public String getPoints() {
        return points;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getRedCard() {
        return redCard;
    }

    public String getReturnTicket() {
        return returnTicket;
    }

    public String getReturnTicket2() {
        return returnTicket2;
    }

    public String getSigCard() {
        return sigCard;
    }

    public String getSpecial() {
        return special;
    }

    public String getSpecialOff() {
        return specialOff;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTotalBlue() {
        return totalBlue;
    }

    public String getTowVoucher() {
        return towVoucher;
    }

    public String getUseTicket() {
        return useTicket;
    }

    public String getWealthCard() {
        return wealthCard;
    }

    /**
     * The accessor name keeps the field's lower-case leading 'e' (geteTicket and seteTicket, not
     * getETicket), so any code that finds accessors by name must use this spelling.
     */
    public String geteTicket() {
        return eTicket;
    }

    /**
     * Setters assign the argument as given, null included. No trimming or format check happens,
     * and related fields such as goodsTotalPrice are not recomputed.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setColReturnTicket(String colReturnTicket) {
        this.colReturnTicket = colReturnTicket;
    }

    public void setDelayGuarantee(String delayGuarantee) {
        this.delayGuarantee = delayGuarantee;
    }

    public void setDeliveryCard(String deliveryCard) {
        this.deliveryCard = deliveryCard;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDeclarationId(String goodsDeclarationId) {
        this.goodsDeclarationId = goodsDeclarationId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNote(String goodsNote) {
        this.goodsNote = goodsNote;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setHandselOff(String handselOff) {
        this.handselOff = handselOff;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsConsume(String isConsume) {
        this.isConsume = isConsume;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public void setManagerCard(String managerCard) {
        this.managerCard = managerCard;
    }

    public void setMarketBlue(String marketBlue) {
        this.marketBlue = marketBlue;
    }

    public void setMarketRed(String marketRed) {
        this.marketRed = marketRed;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public void setMealModel(String mealModel) {
        this.mealModel = mealModel;
    }

    public void setNonStandard2(String nonStandard2) {
        this.nonStandard2 = nonStandard2;
    }

    public void setOmsCode(String omsCode) {
        this.omsCode = omsCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOtherPromotion(String otherPromotion) {
        this.otherPromotion = otherPromotion;
    }

    public void setPlummet(String plummet) {
        this.plummet = plummet;
    }

    public void setPlummetOff(String plummetOff) {
        this.plummetOff = plummetOff;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setRedCard(String redCard) {
        this.redCard = redCard;
    }

    public void setReturnTicket(String returnTicket) {
        this.returnTicket = returnTicket;
    }

    public void setReturnTicket2(String returnTicket2) {
        this.returnTicket2 = returnTicket2;
    }

    public void setSigCard(String sigCard) {
        this.sigCard = sigCard;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setSpecialOff(String specialOff) {
        this.specialOff = specialOff;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTotalBlue(String totalBlue) {
        this.totalBlue = totalBlue;
    }

    public void setTowVoucher(String towVoucher) {
        this.towVoucher = towVoucher;
    }

    public void setUseTicket(String useTicket) {
        this.useTicket = useTicket;
    }

    public void setWealthCard(String wealthCard) {
        this.wealthCard = wealthCard;
    }

    public void seteTicket(String eTicket) {
        this.eTicket = eTicket;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Writes each field as a string in a fixed order that the Parcel constructor mirrors. flags is
     * not consulted, so the output is the same for any flags value. Adding, removing or reordering
     * a write here needs the matching change in the constructor, or every field after the change
     * is read into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderId);
        dest.writeString(goodsId);
        dest.writeString(goodsCategoryId);
        dest.writeString(goodsName);
        dest.writeString(goodsNum);
        dest.writeString(goodsPrice);
        dest.writeString(goodsTotalPrice);
        dest.writeString(goodsImage);
        dest.writeString(goodsCode);
        dest.writeString(goodsNote);
        dest.writeString(goodsType);
        dest.writeString(goodsDeclarationId);
        dest.writeString(posCode);
        dest.writeString(ticketCode);
        dest.writeString(checkCode);
        dest.writeString(omsCode);
        dest.writeString(isShow);
        dest.writeString(handselOff);
        dest.writeString(plummetOff);
        dest.writeString(specialOff);
        dest.writeString(special);
        dest.writeString(meal);
        dest.writeString(redCard);
        dest.writeString(marketRed);
        dest.writeString(marketBlue);
        dest.writeString(nonStandard2);
        dest.writeString(plummet);
        dest.writeString(useTicket);
        dest.writeString(discount);
        dest.writeString(totalBlue);
        dest.writeString(managerCard);
        dest.writeString(mealModel);
        dest.writeString(points);
        dest.writeString(returnTicket);
        dest.writeString(colReturnTicket);
        dest.writeString(eTicket);
        dest.writeString(deliveryCard);
        dest.writeString(returnTicket2);
        dest.writeString(sigCard);
        dest.writeString(wealthCard);
        dest.writeString(towVoucher);
        dest.writeString(gift);
        dest.writeString(delayGuarantee);
        dest.writeString(otherPromotion);
        // The six card and logistics writes close the stream, matching the last six reads in the
        // constructor.
        dest.writeString(cardId);
        dest.writeString(cardNo);
        dest.writeString(cardName);
        dest.writeString(isConsume);
        dest.writeString(locationType);
        dest.writeString(logisticsStatus);
    }

}
