/*
 * Groups two lists of OutStoreMsgEntity items, customRuleList and fixedRuleList. The getters
 * return the stored references, so changing a returned list changes this object's list too, and an
 * absent list comes back null.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class RuleEntity {
    public List<OutStoreMsgEntity> customRuleList;
    public List<OutStoreMsgEntity> fixedRuleList;

    public List<OutStoreMsgEntity> getCustomRuleList() {
        return customRuleList;
    }

    public List<OutStoreMsgEntity> getFixedRuleList() {
        return fixedRuleList;
    }

    public void setCustomRuleList(List<OutStoreMsgEntity> customRuleList) {
        this.customRuleList = customRuleList;
    }

    public void setFixedRuleList(List<OutStoreMsgEntity> fixedRuleList) {
        this.fixedRuleList = fixedRuleList;
    }
}
