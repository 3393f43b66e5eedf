package com.albelio.cloudmp.model;

import java.util.List;

/**
 * One page of a paged list: the rows, the total count and the page asked for; the order
 * draft page also carries the count of drafts with a printed receipt.
 */
public class PageResult<T> {

    public List<T> list;
    public int total;
    public int pageNum;
    public int pageSize;
    public int printCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }
}
