/*
 * Holds one sample-check item: goods identity fields, a group column with its value code and name,
 * and a tag code with its display name. All nine fields are public strings with direct accessors.
 * Nothing is derived, validated or defaulted.
 */
package com.albelio.cloudmp.model.resp;

public class RetailSampleCheckEntity {

    /**
     * Codes and their display names travel as separate pairs: groupValueCode with groupValueName,
     * and protoTags with protoTagsName. Updating one does not update the other, so set both when
     * changing either.
     */
    public String groupValueCode;
    public String groupColumnName;
    public String protoTagsName;
    public String shapeCode;
    /**
     * The same goods and group fields reappear in RetailSampleQueryDetailEntity.GoodsBean. The two
     * types share no supertype, so converting between them means copying field by field.
     */
    public String goodsModel;
    public String groupValueName;
    public String protoTags;
    public String goodsCode;
    public String goodsName;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGroupColumnName() {
        return groupColumnName;
    }

    public String getGroupValueCode() {
        return groupValueCode;
    }

    public String getGroupValueName() {
        return groupValueName;
    }

    public String getProtoTags() {
        return protoTags;
    }

    public String getProtoTagsName() {
        return protoTagsName;
    }

    public String getShapeCode() {
        return shapeCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupColumnName(String groupColumnName) {
        this.groupColumnName = groupColumnName;
    }

    public void setGroupValueCode(String groupValueCode) {
        this.groupValueCode = groupValueCode;
    }

    public void setGroupValueName(String groupValueName) {
        this.groupValueName = groupValueName;
    }

    public void setProtoTags(String protoTags) {
        this.protoTags = protoTags;
    }

    public void setProtoTagsName(String protoTagsName) {
        this.protoTagsName = protoTagsName;
    }

    public void setShapeCode(String shapeCode) {
        this.shapeCode = shapeCode;
    }
}
