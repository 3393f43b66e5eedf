/*
 * Int paging plus an int store id; every field reads 0 until set, and no bound on page or size is
 * enforced here.
 */
package com.albelio.cloudmp.model.req;

/**
 * Page request of the live subscriptions of a store.
 */
public class SubscribeReq {

    public int pageNum;
    public int pageSize;
    /**
     * Store id is an int here but a String in NormalReq.
     */
    public int storeId;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
