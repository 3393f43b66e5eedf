/*
 * Response holder that groups two counts, a type string and two paged lists of SignInBean records,
 * each exposed through plain accessors.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.PageResult;

public class CustomerInteriorListBean {

    /**
     * Counts are kept as Strings, so they are neither parsed nor checked as numbers.
     */
    public String countByActivity;
    public String type;
    public String countByMe;
    /**
     * The two paged lists are independent objects; either one is null if it was never set.
     */
    public PageResult<SignInBean> summaryList;
    public PageResult<SignInBean> signList;

    public String getCountByActivity() {
        return countByActivity;
    }

    public void setCountByActivity(String countByActivity) {
        this.countByActivity = countByActivity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCountByMe() {
        return countByMe;
    }

    public void setCountByMe(String countByMe) {
        this.countByMe = countByMe;
    }

    public PageResult<SignInBean> getSummaryList() {
        return summaryList;
    }

    public void setSummaryList(PageResult<SignInBean> summaryList) {
        this.summaryList = summaryList;
    }

    public PageResult<SignInBean> getSignList() {
        return signList;
    }

    public void setSignList(PageResult<SignInBean> signList) {
        this.signList = signList;
    }

}
