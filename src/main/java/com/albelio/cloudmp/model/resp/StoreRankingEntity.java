/*
 * Collects eight lists of RankItemBean in two parallel sets of four: salesman lists and store
 * lists, each with RankingAmount, RankingGoods, UserClues and UserCluesFollow variants. The
 * getters return the lists as stored, so a list absent from the payload is null and must be
 * checked before use. The fields are public, so direct reads bypass the getters, which add nothing
 * anyway.
 */
package com.albelio.cloudmp.model.resp;

import com.albelio.cloudmp.bean.RankItemBean;

import java.util.List;

/**
 * 门店排行
 */
public class StoreRankingEntity {
    public List<RankItemBean> salesmanRankingAmount;
    public List<RankItemBean> salesmanRankingGoods;
    public List<RankItemBean> salesmanUserClues;
    public List<RankItemBean> salesmanUserCluesFollow;
    /**
     * The four store lists match the four salesman lists above, suffix for suffix. Each list is
     * independent, and nothing here checks that paired lists have matching lengths or ordering.
     */
    public List<RankItemBean> storeRankingAmount;
    public List<RankItemBean> storeRankingGoods;
    public List<RankItemBean> storeUserClues;
    public List<RankItemBean> storeUserCluesFollow;

    public List<RankItemBean> getSalesmanRankingAmount() {
        return salesmanRankingAmount;
    }

    public List<RankItemBean> getSalesmanRankingGoods() {
        return salesmanRankingGoods;
    }

    public List<RankItemBean> getSalesmanUserClues() {
        return salesmanUserClues;
    }

    public List<RankItemBean> getSalesmanUserCluesFollow() {
        return salesmanUserCluesFollow;
    }

    public List<RankItemBean> getStoreRankingAmount() {
        return storeRankingAmount;
    }

    public List<RankItemBean> getStoreRankingGoods() {
        return storeRankingGoods;
    }

    public List<RankItemBean> getStoreUserClues() {
        return storeUserClues;
    }

    public List<RankItemBean> getStoreUserCluesFollow() {
        return storeUserCluesFollow;
    }

    public void setSalesmanRankingAmount(List<RankItemBean> salesmanRankingAmount) {
        this.salesmanRankingAmount = salesmanRankingAmount;
    }

    public void setSalesmanRankingGoods(List<RankItemBean> salesmanRankingGoods) {
        this.salesmanRankingGoods = salesmanRankingGoods;
    }

    public void setSalesmanUserClues(List<RankItemBean> salesmanUserClues) {
        this.salesmanUserClues = salesmanUserClues;
    }

    public void setSalesmanUserCluesFollow(List<RankItemBean> salesmanUserCluesFollow) {
        this.salesmanUserCluesFollow = salesmanUserCluesFollow;
    }

    public void setStoreRankingAmount(List<RankItemBean> storeRankingAmount) {
        this.storeRankingAmount = storeRankingAmount;
    }

    public void setStoreRankingGoods(List<RankItemBean> storeRankingGoods) {
        this.storeRankingGoods = storeRankingGoods;
    }

    public void setStoreUserClues(List<RankItemBean> storeUserClues) {
        this.storeUserClues = storeUserClues;
    }

    public void setStoreUserCluesFollow(List<RankItemBean> storeUserCluesFollow) {
        this.storeUserCluesFollow = storeUserCluesFollow;
    }
}
