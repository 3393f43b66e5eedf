/*
 * Holds the result of a sample-stock query: a last check date, a total, and a list of rows. Each
 * row can nest more rows of its own type in items, so the list can form a tree of any depth. Two
 * top-level getters replace null with a default. getProtoNumsList and every row getter return
 * fields exactly as stored.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class RetailSampleQueryEntity {


    public String  lastCheckDate;
    public String  totals;
    public List<ProtoNumsListBean> protoNumsList;

    /**
     * Gives back an empty string in place of null, so callers can display or compare it without a
     * null check. The field itself stays null.
     */
    public String getLastCheckDate() {
        return lastCheckDate == null ? "" :lastCheckDate;
    }
    public List<ProtoNumsListBean> getProtoNumsList() {
        return protoNumsList;
    }
    /**
     * Falls back to "0" rather than an empty string. Integer.parseInt on "0" yields 0, whereas on
     * "" it would throw NumberFormatException.
     */
    public String getTotals() {
        return totals == null ? "0" : totals;
    }
    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }
    public void setProtoNumsList(List<ProtoNumsListBean> protoNumsList) {
        this.protoNumsList = protoNumsList;
    }
    public void setTotals(String totals) {
        this.totals = totals;
    }

    /**
     * One row of protoNumsList. None of its getters apply the outer class's null defaults, so
     * showNum, storeProto and warehouseProto can come back null.
     */
    public static class ProtoNumsListBean {
        public String columnName;
        public String goodsModel;
        public String groupName;
        public String showNum;//展厅
        public String storeProto;//门店
        public String warehouseProto;//仓库

        public String getColumnName() {
            return columnName;
        }

        public String getGoodsModel() {
            return goodsModel;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<ProtoNumsListBean> getItems() {
            return items;
        }

        /**
         * Child rows of the same type. A null here is where a caller walking the tree must stop
         * descending.
         */
        public List<ProtoNumsListBean> items;

        public String getShowNum() {
            return showNum;
        }

        public String getStoreProto() {
            return storeProto;
        }

        public String getWarehouseProto() {
            return warehouseProto;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public void setGoodsModel(String goodsModel) {
            this.goodsModel = goodsModel;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setItems(List<ProtoNumsListBean> items) {
            this.items = items;
        }

        public void setShowNum(String showNum) {
            this.showNum = showNum;
        }

        public void setStoreProto(String storeProto) {
            this.storeProto = storeProto;
        }

        public void setWarehouseProto(String warehouseProto) {
            this.warehouseProto = warehouseProto;
        }
    }
}
