/*
 * Pairs a chargeUserId and chargeUserName with a list of PercentageCompleteBean entries. Getters
 * return the fields unchanged, so an absent list comes back null rather than empty and must be
 * checked before iterating.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class SalesTargetCompleteRateEntity {
    public List<PercentageCompleteBean> percentageComplete;
    public String chargeUserId;
    public String chargeUserName;

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public List<PercentageCompleteBean> getPercentageComplete() {
        return percentageComplete;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setPercentageComplete(List<PercentageCompleteBean> percentageComplete) {
        this.percentageComplete = percentageComplete;
    }
}
