/*
 * Holds a paged message response: an unread count kept as a string and a page payload of whatever
 * type T the caller supplies.
 */
package com.albelio.cloudmp.model;

public class MessageResult<T> {
    public String noReadCounts;//未读数量
    public T pageInfo;//分页信息

    public String getNoReadCounts() {
        return noReadCounts;
    }

    public T getPageInfo() {
        return pageInfo;
    }

    public void setNoReadCounts(String noReadCounts) {
        this.noReadCounts = noReadCounts;
    }

    public void setPageInfo(T pageInfo) {
        this.pageInfo = pageInfo;
    }
}
