package com.albelio.cloudmp.bean;

import e.i.b.a.c_2;

import java.util.List;

/**
 * 提交评分的信息
 */

public class AddAppGradeInfo {
    /**
     * The annotation string on each field matches its field name, so renaming a Java field keeps
     * the key unless the string is changed too.
     */
    @c_2("city")
    public String city;
    @c_2("device")
    public String device;
    @c_2("ip")
    public String ip;
    @c_2("mobile")
    public String mobile;
    @c_2("npsRuleGradeRecordList")
    public List<NpsRuleGradeRecordListEntity> npsRuleGradeRecordList;
    @c_2("ruleId")
    public int ruleId;
    @c_2("sourceId")
    public int sourceId;
    @c_2("type")
    public String type;
    @c_2("uid")
    public String uid;
    @c_2("uname")
    public String uname;
    @c_2("unionId")
    public String unionId;
    @c_2("userType")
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
     * One graded item in a submission: the score, an optional remark, and the rule extension it
     * belongs to.
     */
    public static class NpsRuleGradeRecordListEntity {
        @c_2("remark")
        public String remark;
        @c_2("ruleExtendId")
        public String ruleExtendId;
        /**
         * This is a plain int with no range check here, so any value, including negatives, passes
         * through unchanged.
         */
        @c_2("score")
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
