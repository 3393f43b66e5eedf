/*
 * Wraps one row of a multi-type list of order goods: a product or gift line that carries an
 * OrderGoodsEntity and its first image URL, a title row, or a row flagged as the last item.
 * getItemType returns the type field, which the constructors set to PRODUCT_LIST, GIFT_LIST or
 * TYPE_NAME, so a list adapter can choose a layout for each row. Rows can be passed as an Android
 * Parcel, and the Parcel constructor must read fields in the same order that writeToParcel writes
 * them.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.model.resp.GoodsEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

import com.blankj.utilcode.util.StringUtils;

public class ClueOrderCreateBean implements MultiItemEntity, Parcelable {

    /**
     * These values are what getItemType returns; the two goods constructors only ever produce 0 or
     * 1, and the String constructor produces 2.
     */
    public static final int PRODUCT_LIST = 0;
    public static final int GIFT_LIST = 1;
    public static final int TYPE_NAME = 2;

    public OrderGoodsEntity addGoodsEntity;
    public boolean lastItem;
    public String typeName;
    public String imageUrl;
    public int type;

    public ClueOrderCreateBean() {
    }

    /**
     * Reads the entity, a byte, two strings and an int in exactly the order writeToParcel writes
     * them; reordering either side shifts every later value.
     */
    public ClueOrderCreateBean(Parcel in) {
        addGoodsEntity = in.readParcelable(OrderGoodsEntity.class.getClassLoader());
        // Any nonzero byte is read back as true, matching writeToParcel's 1 for true and 0 for
        // false.
        lastItem = in.readByte() != 0;
        typeName = in.readString();
        imageUrl = in.readString();
        type = in.readInt();
    }

    public static final Creator<ClueOrderCreateBean> CREATOR = new Creator<ClueOrderCreateBean>() {
        @Override
        public ClueOrderCreateBean createFromParcel(Parcel in) {
            return new ClueOrderCreateBean(in);
        }

        @Override
        public ClueOrderCreateBean[] newArray(int size) {
            return new ClueOrderCreateBean[size];
        }
    };

    public OrderGoodsEntity getAddGoodsEntity() {
        return addGoodsEntity;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Sets type to GIFT_LIST when getIsGfit returns 1L and to PRODUCT_LIST otherwise, then builds
     * a new OrderGoodsEntity from the goods data.
     */
    public ClueOrderCreateBean(GoodsEntity goodsEntity, int index, boolean isKeepNum) {
        type = 1L == goodsEntity.getIsGfit() ? 1 : 0;
        setGoodEntity(goodsEntity, index, isKeepNum);
    }

    /**
     * Stores and changes the OrderGoodsEntity it is passed rather than a copy, so the caller's
     * object also sees the new goods count, sort and code.
     */
    public ClueOrderCreateBean(OrderGoodsEntity addGoodsEntity, int index, boolean isKeepNum) {
        type = 1 == addGoodsEntity.getIsGift() ? 1 : 0;
        this.addGoodsEntity = addGoodsEntity;
        // With isKeepNum false the count is reset to 1; with true it keeps the entity's current
        // count.
        this.addGoodsEntity.setGoodsNum(isKeepNum ? addGoodsEntity.getGoodsNum() : 1);
        this.addGoodsEntity.setSort(String.valueOf(index));
        // Sets code from goodsModel; setGoodEntity does the reverse and sets goodsModel from code,
        // so both paths leave the two fields equal.
        this.addGoodsEntity.setCode(addGoodsEntity.getGoodsModel());
        String[] splitImageUrls;
        // For example, a goodsImage of "a.jpg;b.jpg" gives imageUrl "a.jpg", while a null or empty
        // goodsImage gives "", so imageUrl is never null on this path.
        if (!StringUtils.isEmpty(addGoodsEntity.getGoodsImage())) {
            splitImageUrls = addGoodsEntity.getGoodsImage().split(";");
        } else {
            splitImageUrls = new String[]{""};
        }
        imageUrl = splitImageUrls[0];
    }

    public ClueOrderCreateBean(String typeName) {
        this.typeName = typeName;
        type = TYPE_NAME;
    }

    /**
     * Takes type as given, with no check that it is one of the three constants.
     */
    public ClueOrderCreateBean(boolean lastItem, int type) {
        this.lastItem = lastItem;
        this.type = type;
    }

    /**
     * Builds a fresh OrderGoodsEntity, sets its sort to index, and sets isShow and flag to "0". A
     * gift (getIsGfit equal to 1L) gets isGift 1 with price and total "0", and any other item gets
     * isGift 0 with both left as "".
     */
    private void setGoodEntity(GoodsEntity goodsEntity, int index, boolean isKeepNum) {
        addGoodsEntity = new OrderGoodsEntity();
        addGoodsEntity.setCode(goodsEntity.getCode());
        addGoodsEntity.setGoodsCategoryId(String.valueOf(goodsEntity.getGoodsCategoryId()));
        addGoodsEntity.setGoodsId(String.valueOf(goodsEntity.getId()));
        addGoodsEntity.setGoodsCode(goodsEntity.getModelNum());
        addGoodsEntity.setGoodsModel(goodsEntity.getCode());
        addGoodsEntity.setGoodsName(goodsEntity.getName());
        addGoodsEntity.setGoodsType(goodsEntity.getType());
        addGoodsEntity.setSort(String.valueOf(index));
        addGoodsEntity.setIsGift(1L == goodsEntity.getIsGfit() ? 1 : 0);
        addGoodsEntity.setGoodsPrice(1L == goodsEntity.getIsGfit() ? "0" : "");
        addGoodsEntity.setGoodsTotalPrice(1L == goodsEntity.getIsGfit() ? "0" : "");
        addGoodsEntity.setGoodsNote("");
        addGoodsEntity.setGoodsNum(isKeepNum ? goodsEntity.getNum() : 1);
        addGoodsEntity.setIsShow("0");
        addGoodsEntity.setFlag("0");
        // Uses the first file's path as the image, or "" when the list is null or empty; the same
        // value is also stored as goodsImage on the entity.
        if (goodsEntity.getGoodsFiles() != null && goodsEntity.getGoodsFiles().size() > 0) {
            imageUrl = goodsEntity.getGoodsFiles().get(0).getPath();
        } else {
            imageUrl = "";
        }
        addGoodsEntity.setGoodsImage(imageUrl);
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAddGoodsEntity(OrderGoodsEntity addGoodsEntity) {
        this.addGoodsEntity = addGoodsEntity;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(addGoodsEntity, flags);
        dest.writeByte(lastItem ? (byte) 1 : (byte) 0);
        dest.writeString(typeName);
        dest.writeString(imageUrl);
        dest.writeInt(type);
    }
}
