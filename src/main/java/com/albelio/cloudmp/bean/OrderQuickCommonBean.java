/*
 * Wraps one of six payload beans (store, dealer, interior, community, goods or clue) together with
 * an int row code. getItemType hands that code to the adapter library's multi-item list so each
 * row can be matched to a layout. Each payload constructor stores its bean and picks the matching
 * *_LIST code itself. Header and initial rows carry no payload and are built with the int
 * constructor. The code and the payload fields are independent public state, and nothing keeps
 * them consistent once setters or direct assignments are used.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.model.resp.ClueEntity;

@SuppressWarnings("unused")
public class OrderQuickCommonBean implements MultiItemEntity {

    public static final int TYPE_USE = 0;               // 默认初始化数据
    public static final int TYPE_STORE = 1;             // 门店表头数据
    public static final int TYPE_STORE_LIST = 2;        // 门店列表数据
    public static final int TYPE_CLUE_LIST = 3;         // clue列表数据
    public static final int TYPE_INTERIOR = 4;          // 设计师表头数据
    public static final int TYPE_INTERIOR_LIST = 5;     // 设计师列表数据
    public static final int TYPE_DEALER = 6;            // 导购表头数据
    public static final int TYPE_DEALER_LIST = 7;       // 导购列表数据
    public static final int TYPE_COMMUNITY = 8;         // 小区表头数据
    public static final int TYPE_COMMUNITY_LIST = 9;    // 小区列表数据
    public static final int TYPE_GOODS = 10;            // 商品表头数据
    public static final int TYPE_GOODS_LIST = 11;       // 商品列表数据

    /**
     * Row code that getItemType reports; a no-arg instance keeps it at 0, which equals TYPE_USE.
     */
    public int type;

    public OrderQuickStoreBean storeBean;
    public OrderQuickDealerBean dealerBean;
    public OrderQuickInteriorBean interiorBean;
    public OrderQuickCommunityBean communityBean;
    public OrderQuickGoodsBean goodsBean;
    public ClueEntity clueBean;

    /**
     * Leaves every payload null and type at 0 (TYPE_USE) until setters run.
     */
    public OrderQuickCommonBean() {}

    /**
     * Used for rows without a payload, such as headers: new OrderQuickCommonBean(TYPE_DEALER)
     * gives code 6 with all six payload fields null.
     */
    public OrderQuickCommonBean(int type) {
        this.type = type;
    }

    /**
     * Each payload constructor sets only its own field: passing a store bean yields type 2 with
     * the other five payloads null, so readers should fetch the payload that matches getType. A
     * literal null argument does not compile, because six constructors take a reference type; cast
     * it to pick one.
     */
    public OrderQuickCommonBean(OrderQuickStoreBean storeBean) {
        this.storeBean = storeBean;
        this.type = TYPE_STORE_LIST;
    }

    public OrderQuickCommonBean(OrderQuickDealerBean dealerBean) {
        this.dealerBean = dealerBean;
        this.type = TYPE_DEALER_LIST;
    }

    public OrderQuickCommonBean(OrderQuickInteriorBean interiorBean) {
        this.interiorBean = interiorBean;
        this.type = TYPE_INTERIOR_LIST;
    }

    public OrderQuickCommonBean(OrderQuickCommunityBean communityBean) {
        this.communityBean = communityBean;
        this.type = TYPE_COMMUNITY_LIST;
    }

    public OrderQuickCommonBean(OrderQuickGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
        this.type = TYPE_GOODS_LIST;
    }

    public OrderQuickCommonBean(ClueEntity clueBean) {
        this.clueBean = clueBean;
        this.type = TYPE_CLUE_LIST;
    }

    /**
     * Returns the same value as getType, and the adapter calls it to choose the row layout, so
     * calling setType also changes how the row is drawn.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public OrderQuickStoreBean getStoreBean() {
        return storeBean;
    }

    public OrderQuickDealerBean getDealerBean() {
        return dealerBean;
    }

    public OrderQuickInteriorBean getInteriorBean() {
        return interiorBean;
    }

    public OrderQuickCommunityBean getCommunityBean() {
        return communityBean;
    }

    public OrderQuickGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public ClueEntity getClueBean() {
        return clueBean;
    }

    /**
     * Changes only the code and leaves payload fields as they are. Switching from TYPE_STORE_LIST
     * to TYPE_GOODS_LIST therefore leaves goodsBean null unless it is set as well.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setStoreBean(OrderQuickStoreBean storeBean) {
        this.storeBean = storeBean;
    }

    public void setDealerBean(OrderQuickDealerBean dealerBean) {
        this.dealerBean = dealerBean;
    }

    public void setInteriorBean(OrderQuickInteriorBean interiorBean) {
        this.interiorBean = interiorBean;
    }

    public void setCommunityBean(OrderQuickCommunityBean communityBean) {
        this.communityBean = communityBean;
    }

    public void setGoodsBean(OrderQuickGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public void setClueBean(ClueEntity clueBean) {
        this.clueBean = clueBean;
    }
}
