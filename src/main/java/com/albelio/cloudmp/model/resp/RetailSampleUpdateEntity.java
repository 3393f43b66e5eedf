/*
 * Describes one sample-stock change for a model or group: the values before and after the change
 * plus a showNum value, all kept as strings.
 */
package com.albelio.cloudmp.model.resp;

public class RetailSampleUpdateEntity {


    public String groupValueCode;//型号或者分组编码
    public String groupValueName;//名称
    public String nowSampleNum;//修改后存货
    public String preSampleNum;//修改前库存
    public String showNum;

    public String getGroupValueCode() {
        return groupValueCode;
    }
    public String getGroupValueName() {
        return groupValueName;
    }

    /**
     * The three quantity getters return an empty string for null, unlike the code and name
     * getters, which return null as stored. So an unset preSampleNum shows as blank, not "0".
     */
    public String getNowSampleNum() {
        return nowSampleNum == null ? "" : nowSampleNum;
    }
    public String getPreSampleNum() {
        return preSampleNum == null ? "" : preSampleNum;
    }
    public String getShowNum() {
        return showNum == null ? "" : showNum;
    }

    public void setGroupValueCode(String groupValueCode) {
        this.groupValueCode = groupValueCode;
    }

    public void setGroupValueName(String groupValueName) {
        this.groupValueName = groupValueName;
    }

    public void setNowSampleNum(String nowSampleNum) {
        this.nowSampleNum = nowSampleNum;
    }

    public void setPreSampleNum(String preSampleNum) {
        this.preSampleNum = preSampleNum;
    }

    public void setShowNum(String showNum) {
        this.showNum = showNum;
    }
}
