/*
 * Turns a list of filter records into SortBean options through the static getSortList, and also
 * holds each record's ids and labels. A record is read by its charge user fields, or by its actity
 * id and title when chargeUserId is null.
 */
package com.albelio.cloudmp.bean;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SignFilterBean {
    public String actityId;
    public String title;

    public String chargeUserId;
    public String chargeUserName;

    /**
     * Only the first acityId vararg is used, and with none given acid stays empty. list must not
     * be null, null entries are skipped, and the remaining entries keep list order after the
     * leading entry. Example: with acid "7", a record with chargeUserId null and actityId "7"
     * yields SortBean("7", title, true). A record with chargeUserId "u1" yields the two-argument
     * SortBean regardless of acid.
     */
    public static List<SortBean> getSortList(List<SignFilterBean> list, String... acityId) {
        String acid = "";
        if (acityId != null && acityId.length > 0) {
            acid = acityId[0];
        }
        List<SortBean> sortList = new ArrayList<>();
        // A leading "全部" (all) entry with an empty key is always added first. Its third argument
        // comes from StringUtils.isEmpty applied to acid.
        sortList.add(new SortBean("", "全部", StringUtils.isEmpty(acid)));
        for (SignFilterBean filter :
                list) {
            if (filter == null) {
                continue;
            }
            SortBean sort = filter.getChargeUserId() != null ? new SortBean(filter.getChargeUserId(), filter.getChargeUserName())
                    : new SortBean(filter.getActityId(), filter.getTitle(), acid.equals(filter.getActityId()));
            sortList.add(sort);
        }

        return sortList;
    }

    public String getActityId() {
        return actityId;
    }

    public void setActityId(String actityId) {
        this.actityId = actityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }
}
