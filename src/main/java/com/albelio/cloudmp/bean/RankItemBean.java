/*
 * Holds one row of a ranking board, read by Gson from JSON whose id and name keys differ between
 * store rankings and salesman rankings.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

public class RankItemBean {

    /**
     * Gson fills storeId from either "rankId" or "chargeUserId" and writes it back as "rankId".
     * storeName likewise takes "rankingName" or "chargeUserName" and is written as "rankingName".
     */
    @SerializedName(alternate = "chargeUserId", value = "rankId")
    public String storeId;
    @SerializedName(alternate = "chargeUserName", value = "rankingName")
    public String storeName;
    public String goodsNum;
    public String isSelf;

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
