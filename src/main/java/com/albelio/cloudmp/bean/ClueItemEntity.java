/*
 * Holds three totals as Strings, and each getter returns "0" when its field is null, so callers
 * can show or parse a result without checking for null. A field set to an empty string is returned
 * unchanged, not as "0".
 */
package com.albelio.cloudmp.bean;

public class ClueItemEntity {

    public String intoShopTotal;
    public String noFollowTotal;
    public String sumTotal;

    public String getIntoShopTotal() {
        // For example, a record whose JSON lacks intoShopTotal returns "0" here, while the raw
        // public field still holds null.
        return intoShopTotal == null ? "0" : intoShopTotal;
    }

    public String getNoFollowTotal() {
        return noFollowTotal == null ? "0" : noFollowTotal;
    }

    public String getSumTotal() {
        return sumTotal == null ? "0" : sumTotal;
    }

    public void setIntoShopTotal(String intoShopTotal) {
        this.intoShopTotal = intoShopTotal;
    }

    public void setNoFollowTotal(String noFollowTotal) {
        this.noFollowTotal = noFollowTotal;
    }

    public void setSumTotal(String sumTotal) {
        this.sumTotal = sumTotal;
    }
}
