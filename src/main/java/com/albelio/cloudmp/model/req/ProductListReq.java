/*
 * Pairs int paging with a long site id and an optional product name filter; unset numbers read 0
 * and an unset name stays null, with no checks here.
 */
package com.albelio.cloudmp.model.req;

/**
 * Page request of the products of a site.
 */
public class ProductListReq {

    public int pageNum;
    public int pageSize;
    /**
     * A long rather than an int, so site ids above 2147483647 still fit.
     */
    public long siteId;
    public String productName;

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

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
