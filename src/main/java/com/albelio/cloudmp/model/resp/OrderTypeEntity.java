/*
 * Holds one goods category offered when placing an order, with a numeric id, category name and
 * code, a business type, a per-unit quantity limit and several string flags described by the field
 * comments. The public fields can be filled directly or through the setters. The Parcelable
 * members let an instance be passed between Android components. The Parcel constructor and
 * writeToParcel must keep the same field order and the same int or string calls, since the Parcel
 * stores values only in sequence.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 下单商品分类
 */

public class OrderTypeEntity implements Parcelable {

    /**
     * Static factory Android requires by name to rebuild instances and arrays of this class from a
     * Parcel.
     */
    public static final Creator<OrderTypeEntity> CREATOR = new Creator<OrderTypeEntity>() {
        @Override
        public OrderTypeEntity createFromParcel(Parcel source) {
            return new OrderTypeEntity(source);
        }

        @Override
        public OrderTypeEntity[] newArray(int size) {
            return new OrderTypeEntity[size];
        }
    };
    /**
     * Unlike the String ids of the goods entity, this id is an int: it reads 0 when unset and is
     * parcelled with writeInt/readInt.
     */
    public int id;
    public String categoryName;        //商品类别名称
    public String categoryCode;        //分类code
    public String businessType;        //业务类型
    public String goodsNumCanEnter;        //商品皂荚数量是否可以编辑
    public String goodsNumCanEnterPre;    //商品皂荚前缀
    /**
     * As an int, an unset limit reads as 0, so code using it cannot tell a missing limit from a
     * limit of 0.
     */
    public int goodsNumMax;            //商品每个单位的最大下单数量
    public String isReverseOrder;        //是否是逆向下单 1-是逆向下单 0-否
    public String isModel;                //下单后面的提示文案（末端销售)
    public String locationType;        //定位类型（0-品牌方定位类型,1-分销商定位类型）
    public String isToDrp;                //是否跳转分销商订单:1是,0否
    public String isShow;                //是否展示(商品列表传参)
    public String isShowName;            //是否回访名称（提交使用）
    public String isCheckPrice;        //是否校验订单价格（0：否，1：是）

    public OrderTypeEntity() {
    }

    /**
     * Reads 2 ints and 12 strings in the order writeToParcel writes them: id first as an int,
     * goodsNumMax seventh as an int, the rest as strings. Any change in either method's order must
     * be mirrored in the other.
     */
    public OrderTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.categoryName = in.readString();
        this.categoryCode = in.readString();
        this.businessType = in.readString();
        this.goodsNumCanEnter = in.readString();
        this.goodsNumCanEnterPre = in.readString();
        this.goodsNumMax = in.readInt();
        this.isReverseOrder = in.readString();
        this.isModel = in.readString();
        this.locationType = in.readString();
        this.isToDrp = in.readString();
        this.isShow = in.readString();
        this.isShowName = in.readString();
        this.isCheckPrice = in.readString();
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryCode);
        dest.writeString(this.businessType);
        dest.writeString(this.goodsNumCanEnter);
        dest.writeString(this.goodsNumCanEnterPre);
        dest.writeInt(this.goodsNumMax);
        dest.writeString(this.isReverseOrder);
        dest.writeString(this.isModel);
        dest.writeString(this.locationType);
        dest.writeString(this.isToDrp);
        dest.writeString(this.isShow);
        dest.writeString(this.isShowName);
        dest.writeString(this.isCheckPrice);
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGoodsNumCanEnter() {
        return goodsNumCanEnter;
    }

    public String getGoodsNumCanEnterPre() {
        return goodsNumCanEnterPre;
    }

    public int getGoodsNumMax() {
        return goodsNumMax;
    }

    public int getId() {
        return id;
    }

    public String getIsCheckPrice() {
        return isCheckPrice;
    }

    public String getIsModel() {
        return isModel;
    }

    public String getIsReverseOrder() {
        return isReverseOrder;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIsShowName() {
        return isShowName;
    }

    public String getIsToDrp() {
        return isToDrp;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoodsNumCanEnter(String goodsNumCanEnter) {
        this.goodsNumCanEnter = goodsNumCanEnter;
    }

    public void setGoodsNumCanEnterPre(String goodsNumCanEnterPre) {
        this.goodsNumCanEnterPre = goodsNumCanEnterPre;
    }

    /**
     * No range check is made, so the stored maximum is whatever the caller passes, including 0 or
     * a negative number.
     */
    public void setGoodsNumMax(int goodsNumMax) {
        this.goodsNumMax = goodsNumMax;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCheckPrice(String isCheckPrice) {
        this.isCheckPrice = isCheckPrice;
    }

    public void setIsModel(String isModel) {
        this.isModel = isModel;
    }

    public void setIsReverseOrder(String isReverseOrder) {
        this.isReverseOrder = isReverseOrder;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setIsShowName(String isShowName) {
        this.isShowName = isShowName;
    }

    public void setIsToDrp(String isToDrp) {
        this.isToDrp = isToDrp;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
}
