/*
 * Paging values and company id are ints, so an unset field reads 0 rather than null; nothing
 * checks that pageNum or pageSize is positive.
 */
package com.albelio.cloudmp.model.req;

/**
 * Page request of the live shows on air.
 */
public class OnLineShowReq {

    public int pageNum;
    public int pageSize;
    /**
     * Company id is an int here, while NormalReq and VideoReq carry it as text.
     */
    public int companyId;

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

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
