/*
 * Carries a list of scored records together with rule, source, user and device fields. Gson's
 * @SerializedName binds each field to a JSON key spelled like the field. The nested entity type
 * supplies one score, remark and ruleExtendId per list element. Getters and setters only read or
 * write the public fields, with no checks, copies or defaults beyond Java's own.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交评分的信息
 */

public class AddAppGradeInfo {
    @SerializedName("city")
    public String city;
    @SerializedName("device")
    public String device;
    @SerializedName("ip")
    public String ip;
    @SerializedName("mobile")
    public String mobile;
    /**
     * Serialized as a JSON array of objects shaped like NpsRuleGradeRecordListEntity. It stays
     * null if never set, and Gson then leaves the key out by default instead of writing an empty
     * array.
     */
    @SerializedName("npsRuleGradeRecordList")
    public List<NpsRuleGradeRecordListEntity> npsRuleGradeRecordList;
    /**
     * Primitive int, so an unset rule id is sent as 0 rather than omitted, and a key missing on
     * parsing leaves it at 0; sourceId below behaves the same way.
     */
    @SerializedName("ruleId")
    public int ruleId;
    @SerializedName("sourceId")
    public int sourceId;
    @SerializedName("type")
    public String type;
    @SerializedName("uid")
    public String uid;
    @SerializedName("uname")
    public String uname;
    @SerializedName("unionId")
    public String unionId;
    @SerializedName("userType")
    public String userType;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<NpsRuleGradeRecordListEntity> getNpsRuleGradeRecordList() {
        return npsRuleGradeRecordList;
    }

    public void setNpsRuleGradeRecordList(List<NpsRuleGradeRecordListEntity> npsRuleGradeRecordList) {
        this.npsRuleGradeRecordList = npsRuleGradeRecordList;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Static nested type, so Gson can create entries without an enclosing AddAppGradeInfo; each
     * entry pairs one integer score, which is 0 when unset, with a remark and a ruleExtendId
     * string.
     */
    public static class NpsRuleGradeRecordListEntity {
        @SerializedName("remark")
        public String remark;
        @SerializedName("ruleExtendId")
        public String ruleExtendId;
        @SerializedName("score")
        public int score;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRuleExtendId() {
            return ruleExtendId;
        }

        public void setRuleExtendId(String ruleExtendId) {
            this.ruleExtendId = ruleExtendId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
