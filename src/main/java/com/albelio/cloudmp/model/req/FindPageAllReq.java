/*
 * Carries a company id plus a page number and size for a paged query; pageNum and pageSize start
 * at 0, companyId starts null, and none of the setters check the values.
 */
package com.albelio.cloudmp.model.req;

import java.io.Serializable;

public class FindPageAllReq implements Serializable {
    public Long companyId; //公司Id
    public int pageNum; //当前页
    public int pageSize; //一页的记录数

    public Long getCompanyId() {
        return companyId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
