/*
 * Groups one target's code, id and name with a list of PercentageCompleteBean entries; the
 * accessors only read or assign the fields.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class StoreTargetCompleteRateEntity {

    public String targetCode;
    public String targetId;
    public String targetName;
    /**
     * Null until set; setPercentageComplete stores the caller's list reference and the getter
     * returns that same list, so edits made through either side are shared.
     */
    public List<PercentageCompleteBean> percentageComplete;

    public List<PercentageCompleteBean> getPercentageComplete() {
        return percentageComplete;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setPercentageComplete(List<PercentageCompleteBean> percentageComplete) {
        this.percentageComplete = percentageComplete;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
