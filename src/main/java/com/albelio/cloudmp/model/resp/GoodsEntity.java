/*
 * Carries one goods item through JSON parsing and Android Parcel transfer. Gson builds it through
 * the Lombok no-arg constructor, and Lombok @Getter and @Setter add accessors for the fields. A
 * Parcel is read back purely by position, so writeToParcel and the Parcel constructor must keep
 * the same field order and types. The nested GoodsFilesEntity list is written and read through
 * that class's own CREATOR.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class GoodsEntity implements Parcelable {

    public int id;
    /**
     * Accepts either "code" or "productCode" on input, so two response shapes fill the same field,
     * and output always uses "code"; name below works the same way with "productName".
     */
    @SerializedName(value = "code", alternate = {"productCode"})
    public String code;
    @SerializedName(value = "name", alternate = {"productName"})
    public String name;
    public String modelNum;
    public int type;
    /**
     * 商品类别id
     */
    public int goodsCategoryId;
    public String note;
    public String stage;
    public int sort;
    public List<GoodsFilesEntity> goodsFiles;
    public int num;
    public String goodsPrice;
    public String goodsTotalPrice;
    public String isShow;
    /**
     * 是否赠品
     */
    @SerializedName(value = "isGfit", alternate = {"isGift", "isGife"})
    public long isGfit;

    /**
     * Reads in the exact order writeToParcel writes; reordering a read or changing its type, such
     * as readInt in place of readLong, shifts every later field and corrupts the object.
     */
    public GoodsEntity(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
        modelNum = in.readString();
        type = in.readInt();
        goodsCategoryId = in.readInt();
        note = in.readString();
        stage = in.readString();
        sort = in.readInt();
        // A list written as null comes back as null, so callers still need a null check.
        goodsFiles = in.createTypedArrayList(GoodsFilesEntity.CREATOR);
        num = in.readInt();
        goodsPrice = in.readString();
        goodsTotalPrice = in.readString();
        isShow = in.readString();
        isGfit = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(modelNum);
        dest.writeInt(type);
        dest.writeInt(goodsCategoryId);
        dest.writeString(note);
        dest.writeString(stage);
        dest.writeInt(sort);
        dest.writeTypedList(goodsFiles);
        dest.writeInt(num);
        dest.writeString(goodsPrice);
        dest.writeString(goodsTotalPrice);
        dest.writeString(isShow);
        dest.writeLong(isGfit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this up by the exact name CREATOR when unparcelling, so it must stay public
     * static final under that name.
     */
    public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel in) {
            return new GoodsEntity(in);
        }

        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };

    @Getter
    @Setter
    @NoArgsConstructor
    public static class GoodsFilesEntity implements Parcelable {

        public int id;
        public int goodsId;
        public String name;
        public int type;
        public String path;
        public String note;

        /**
         * Mirrors writeToParcel below field by field: id, goodsId, name, type, path, note.
         */
        public GoodsFilesEntity(Parcel in) {
            id = in.readInt();
            goodsId = in.readInt();
            name = in.readString();
            type = in.readInt();
            path = in.readString();
            note = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(goodsId);
            dest.writeString(name);
            dest.writeInt(type);
            dest.writeString(path);
            dest.writeString(note);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GoodsFilesEntity> CREATOR = new Creator<GoodsFilesEntity>() {
            @Override
            public GoodsFilesEntity createFromParcel(Parcel in) {
                return new GoodsFilesEntity(in);
            }

            @Override
            public GoodsFilesEntity[] newArray(int size) {
                return new GoodsFilesEntity[size];
            }
        };
    }
}
