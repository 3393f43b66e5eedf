/*
 * Holds one Nps record as Gson fills it from JSON, with a public field plus a getter and setter
 * for each value. It also has a nested type for a rule's question rows, which can be parsed on its
 * own. Start and end times stay as strings and are not parsed here. Numeric and boolean fields
 * fall back to Java defaults when their keys are missing.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

public class NpsEntity {

    @SerializedName("insideTitle")
    public String insideTitle;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("id")
    public int id;
    @SerializedName("scoreTitle")
    public String scoreTitle;
    /**
     * numberLimit is an int, so a missing key reads as 0, which callers cannot tell apart from a
     * limit set to 0.
     */
    @SerializedName("numberLimit")
    public int numberLimit;
    @SerializedName("msg")
    public String msg;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("channelId")
    public String channelId;
    /**
     * stage is an int here, unlike the String stage in MemberOrderRecordBean; an absent key gives
     * 0.
     */
    @SerializedName("stage")
    public int stage;
    /**
     * state defaults to false when the key is missing.
     */
    @SerializedName("state")
    public boolean state;
    /**
     * title and insideTitle are separate keys, and each is filled independently.
     */
    @SerializedName("title")
    public String title;


    public String getInsideTitle() {
        return insideTitle;
    }

    public void setInsideTitle(String insideTitle) {
        this.insideTitle = insideTitle;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public int getNumberLimit() {
        return numberLimit;
    }

    public void setNumberLimit(int numberLimit) {
        this.numberLimit = numberLimit;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * A static nested type, so Gson can build it without an outer NpsEntity. Each instance maps
     * one question row, linked to its rule by ruleId.
     */
    public static class NpsRuleExtendListEntity {

        /**
         * inquiring is an int read from the key of the same name; an absent key gives 0.
         */
        @SerializedName("inquiring")
        public int inquiring;
        @SerializedName("id")
        public int id;
        @SerializedName("createdDate")
        public String createdDate;
        @SerializedName("createdBy")
        public String createdBy;
        @SerializedName("modifiedDate")
        public String modifiedDate;
        @SerializedName("modifiedBy")
        public String modifiedBy;
        /**
         * isDeleted is an int flag, not a boolean; an absent key gives 0.
         */
        @SerializedName("isDeleted")
        public int isDeleted;
        @SerializedName("question")
        public String question;
        /**
         * questionType is an int code, and its values are not interpreted here.
         */
        @SerializedName("questionType")
        public int questionType;
        /**
         * ruleId holds the id of the owning rule as an int, and is 0 when the key is missing.
         */
        @SerializedName("ruleId")
        public int ruleId;

        public int getInquiring() {
            return inquiring;
        }

        public void setInquiring(int inquiring) {
            this.inquiring = inquiring;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public void setModifiedDate(String modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(String modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }
    }
}
