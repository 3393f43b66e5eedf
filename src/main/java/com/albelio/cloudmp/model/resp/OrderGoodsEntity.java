/*
 * Holds one goods line of an order, with its quantity, prices, gift and visit flags, designer and
 * decoration-company details and card fields, for display in a list. The public fields can be
 * filled directly or through the setters. The Parcelable members let an instance travel between
 * Android components in an Intent or Bundle. getItemType lets a multi-type list adapter choose a
 * row layout from the gift flag. The Parcel constructor and writeToParcel must handle the fields
 * in the same order and with the same int or string calls, because a Parcel carries no field
 * names, only values in sequence.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 商品列表Item
 */

public class OrderGoodsEntity implements Parcelable, MultiItemEntity {

    /**
     * Android looks this static field up by name when recreating instances from a Parcel, so it
     * must stay public, static and non-null or unparcelling this class fails at runtime.
     */
    public static final Parcelable.Creator<OrderGoodsEntity> CREATOR = new Parcelable.Creator<OrderGoodsEntity>() {
        @Override
        public OrderGoodsEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields back in the exact order
            // writeToParcel wrote them.
            return new OrderGoodsEntity(source);
        }

        @Override
        public OrderGoodsEntity[] newArray(int size) {
            // Allocates an array of the requested length with every slot null, used when a typed
            // array of these items is read from a Parcel.
            return new OrderGoodsEntity[size];
        }
    };
    public String id;                   //商品id
    public String orderId;               //订单id
    public String goodsId;                //该订单商品id
    public String goodsCategory;            //型号類別
    public String goodsCategoryId;            //型号類別ID
    public String goodsName;               //商品名称
    public String goodsCode;              //商品编码
    public String code;                  //商品型号
    /**
     * Kept as an int and parcelled with writeInt/readInt, while both price fields below stay as
     * text, so any arithmetic with the prices needs them parsed first.
     */
    public int goodsNum;                 //商品数量
    public String goodsPrice;               //商品单价
    public String goodsTotalPrice;             //商品总价
    public String goodsNote;              //备注
    public String goodsImage;              //商品图片
    public int goodsType;                //0普通商品，1易耗品
    /**
     * Gson fills this field from either the "isGift" or the "isGife" key, whichever the JSON
     * carries, and writes it back only under "isGift"; the int it holds is also the list item
     * type.
     */
    @SerializedName(value = "isGift", alternate = "isGife")
    public int isGift;            //是否赠品
    public String isShow;                  //是否需要回访：0不需要，1是需要
    public String decorateCompanyCode;      //装修公司编码
    public String decorateCompanyName;      //装修公司名称
    public String designerCode;            //设计师code
    public String designerName;             //设计师名称
    public String designerPhone;        //设计师电话
    public String goodsModel;           //商品款式
    public String isShowName;
    public String createdDate;
    public String stage;
    public String sort;
    public String flag; //self or coupon
    public String cardNo;
    public String cardId;
    public String cardName;
    public String needConsume;  //该商品是否需要消耗卡券  1是  0否

    /**
     * No-argument constructor; every String field starts null and every int field 0 until
     * assigned.
     */
    public OrderGoodsEntity(){}

    /**
     * Restores an instance written by writeToParcel, reading 28 strings and 3 ints in the same
     * sequence; swapping two reads, or reading a string where an int was written, shifts or
     * corrupts every field after that point without any error.
     */
    public OrderGoodsEntity(Parcel in) {
        this.id = in.readString();
        this.orderId = in.readString();
        this.goodsId = in.readString();
        this.goodsCategory = in.readString();
        this.goodsCategoryId = in.readString();
        this.goodsName = in.readString();
        this.goodsCode = in.readString();
        this.code = in.readString();
        // Read with readInt because writeToParcel uses writeInt at this same position; a
        // readString here would misalign everything after it.
        this.goodsNum = in.readInt();
        this.goodsPrice = in.readString();
        this.goodsTotalPrice = in.readString();
        this.goodsNote = in.readString();
        this.goodsImage = in.readString();
        this.goodsType = in.readInt();
        // isGift travels as an int, so the item type reported by getItemType is the same after
        // unparcelling.
        this.isGift = in.readInt();
        this.isShow = in.readString();
        this.decorateCompanyCode = in.readString();
        this.decorateCompanyName = in.readString();
        this.designerCode = in.readString();
        this.designerName = in.readString();
        this.designerPhone = in.readString();
        this.goodsModel = in.readString();
        this.isShowName = in.readString();
        this.createdDate = in.readString();
        this.stage = in.readString();
        this.sort = in.readString();
        this.flag = in.readString();
        this.cardNo = in.readString();
        this.cardId = in.readString();
        this.cardName = in.readString();
        this.needConsume = in.readString();
    }


    /**
     * Returns 0 because no field is a file descriptor, so the Parcel needs no special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsCategory);
        dest.writeString(this.goodsCategoryId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsCode);
        dest.writeString(this.code);
        dest.writeInt(this.goodsNum);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.goodsTotalPrice);
        dest.writeString(this.goodsNote);
        dest.writeString(this.goodsImage);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.isGift);
        dest.writeString(this.isShow);
        dest.writeString(this.decorateCompanyCode);
        dest.writeString(this.decorateCompanyName);
        dest.writeString(this.designerCode);
        dest.writeString(this.designerName);
        dest.writeString(this.designerPhone);
        dest.writeString(this.goodsModel);
        dest.writeString(this.isShowName);
        dest.writeString(this.createdDate);
        dest.writeString(this.stage);
        dest.writeString(this.sort);
        dest.writeString(this.flag);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardId);
        dest.writeString(this.cardName);
        dest.writeString(this.needConsume);
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDecorateCompanyCode() {
        return decorateCompanyCode;
    }

    public String getDecorateCompanyName() {
        return decorateCompanyName;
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

    public String getFlag() {
        return flag;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNote() {
        return goodsNote;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    public int getIsGift() {
        return isGift;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIsShowName() {
        return isShowName;
    }

    /**
     * Returns isGift unchanged as the adapter's view type, so for example isGift 1 selects the
     * layout registered for type 1 and isGift 0 the one for type 0.
     */
    @Override
    public int getItemType() {
        return isGift;
    }

    public String getNeedConsume() {
        return needConsume;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSort() {
        return sort;
    }

    public String getStage() {
        return stage;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNote(String goodsNote) {
        this.goodsNote = goodsNote;
    }

    /**
     * Only the quantity is stored; goodsTotalPrice is not recalculated, so a caller changing the
     * count must also set the total if the two should stay in step.
     */
    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Changing this also changes the value getItemType reports for the row.
     */
    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setIsShowName(String isShowName) {
        this.isShowName = isShowName;
    }

    public void setNeedConsume(String needConsume) {
        this.needConsume = needConsume;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
