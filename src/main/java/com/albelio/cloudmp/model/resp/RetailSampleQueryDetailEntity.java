/*
 * Groups sample goods under a named group, with the protoNum and showNum counts kept as strings
 * beside the goods list. The nested GoodsBean describes each item and adds isSelect, its only
 * non-string field, which starts false. All accessors read and write fields directly. Nothing
 * keeps the counts in line with the list size.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class RetailSampleQueryDetailEntity {

    public String groupName;
    /**
     * protoNum and showNum are not computed from goods. For example, a list of 3 items can sit
     * beside protoNum "5" without this class noticing.
     */
    public String protoNum;
    public String showNum;
    /**
     * The getter and setter share this exact list reference, so changes through one are visible
     * through the other. The list is null until set.
     */
    public List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getProtoNum() {
        return protoNum;
    }

    public String getShowNum() {
        return showNum;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setProtoNum(String protoNum) {
        this.protoNum = protoNum;
    }

    public void setShowNum(String showNum) {
        this.showNum = showNum;
    }

    public static class GoodsBean {

        public String id;
        public String goodsModel;
        public String goodsName;
        public String protoTags;
        public String goodsCategory;
        public String shapeCode;
        public String goodsCode;
        public String protoTagsName;
        public String groupValueCode;
        public String groupValueName;
        public String protoType;
        /**
         * The field name starts with "is", so the accessors are isSelect() and setSelect(boolean)
         * rather than getIsSelect. It defaults to false on every newly built item.
         */
        public boolean isSelect;

        public String getGoodsCategory() {
            return goodsCategory;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsModel() {
            return goodsModel;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGroupValueCode() {
            return groupValueCode;
        }

        public String getGroupValueName() {
            return groupValueName;
        }

        public String getId() {
            return id;
        }

        public String getProtoTags() {
            return protoTags;
        }

        public String getProtoTagsName() {
            return protoTagsName;
        }

        public String getProtoType() {
            return protoType;
        }

        public String getShapeCode() {
            return shapeCode;
        }

        /**
         * This method shares its name with the field it returns. Java keeps method and field names
         * in separate namespaces, so both can exist.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setGoodsCategory(String goodsCategory) {
            this.goodsCategory = goodsCategory;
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

        public void setGroupValueCode(String groupValueCode) {
            this.groupValueCode = groupValueCode;
        }

        public void setGroupValueName(String groupValueName) {
            this.groupValueName = groupValueName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProtoTags(String protoTags) {
            this.protoTags = protoTags;
        }

        public void setProtoTagsName(String protoTagsName) {
            this.protoTagsName = protoTagsName;
        }

        public void setProtoType(String protoType) {
            this.protoType = protoType;
        }

        /**
         * The assignment needs no "this." because the parameter is named select, not isSelect, so
         * it does not shadow the field.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setShapeCode(String shapeCode) {
            this.shapeCode = shapeCode;
        }
    }
}
