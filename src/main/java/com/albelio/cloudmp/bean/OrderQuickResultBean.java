/*
 * Groups five fixed-type lists of commonly or recently used entries with one page of results whose
 * element type the caller chooses through T. T binds only pageInfo, and the five lists always hold
 * their own bean types whatever T is. Nothing here fills, defaults or links the fields.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.PageResult;

import java.util.List;

/**
 * @描述 订单新增处常用的店铺、小区等信息与分页数据共用的实体
 */
@SuppressWarnings("ALL")
public class OrderQuickResultBean<T> {
    public List<OrderQuickGoodsBean> userGoods;                // 常用商品
    public List<OrderQuickStoreBean> commonlyUsedStores;       // 常用店铺
    public List<OrderQuickCommunityBean> commonlyUsedArea;     // 常用小区列表
    public List<OrderQuickInteriorBean> recentDecorat;         // 常用设计师列表
    public List<OrderQuickDealerBean> recentSalesmans;         // 常用经办人/导购列表
    /**
     * Each field may be null independently of the others, so check before iterating or reading the
     * page.
     */
    public PageResult<T> pageInfo;                             // 分页数据

    /**
     * Getters and setters pass list references through unchanged, so changes made to a returned
     * list show up in this object.
     */
    public List<OrderQuickCommunityBean> getCommonlyUsedArea() {
        return commonlyUsedArea;
    }

    public List<OrderQuickStoreBean> getCommonlyUsedStores() {
        return commonlyUsedStores;
    }

    public PageResult<T> getPageInfo() {
        return pageInfo;
    }

    public List<OrderQuickInteriorBean> getRecentDecorat() {
        return recentDecorat;
    }

    public List<OrderQuickDealerBean> getRecentSalesmans() {
        return recentSalesmans;
    }

    public List<OrderQuickGoodsBean> getUserGoods() {
        return userGoods;
    }

    public void setCommonlyUsedArea(List<OrderQuickCommunityBean> commonlyUsedArea) {
        this.commonlyUsedArea = commonlyUsedArea;
    }

    public void setCommonlyUsedStores(List<OrderQuickStoreBean> commonlyUsedStores) {
        this.commonlyUsedStores = commonlyUsedStores;
    }

    public void setPageInfo(PageResult<T> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecentDecorat(List<OrderQuickInteriorBean> recentDecorat) {
        this.recentDecorat = recentDecorat;
    }

    public void setRecentSalesmans(List<OrderQuickDealerBean> recentSalesmans) {
        this.recentSalesmans = recentSalesmans;
    }

    public void setUserGoods(List<OrderQuickGoodsBean> userGoods) {
        this.userGoods = userGoods;
    }
}
