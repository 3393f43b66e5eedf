package com.albelio.cloudmp.bean;

import e.i.b.a.c_2;

/**
 * This holds one survey rule. The keys in the annotations are what get read, so field names can
 * change without affecting input.
 */
public class NpsEntity {

    @c_2("insideTitle")
    public String insideTitle;
    @c_2("startTime")
    public String startTime;
    @c_2("remark")
    public String remark;
    @c_2("id")
    public int id;
    @c_2("scoreTitle")
    public String scoreTitle;
    /**
     * This is a primitive int, so it reads as 0 when the key is absent.
     */
    @c_2("numberLimit")
    public int numberLimit;
    @c_2("msg")
    public String msg;
    @c_2("endTime")
    public String endTime;
    @c_2("channelId")
    public String channelId;
    /**
     * This is an int here, while a same-named field in the order bean is a String. Values are not
     * comparable without converting.
     */
    @c_2("stage")
    public int stage;
    /**
     * As a primitive boolean, this is false when the key is missing.
     */
    @c_2("state")
    public boolean state;
    @c_2("title")
    public String title;


    public String getInsideTitle() {
        return insideTitle;
    }

    public void setInsideTitle(String insideTitle) {
        this.insideTitle = insideTitle;
    }

    /**
     * The return type is Object even though the field is a String. Callers must cast or call
     * toString() to use the value as text.
     */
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
     * This is a nested type for the rule's question entries. ruleId links an entry back to a
     * rule's id.
     */
    public static class NpsRuleExtendListEntity {

        @c_2("inquiring")
        public int inquiring;
        @c_2("id")
        public int id;
        @c_2("createdDate")
        public String createdDate;
        @c_2("createdBy")
        public String createdBy;
        @c_2("modifiedDate")
        public String modifiedDate;
        @c_2("modifiedBy")
        public String modifiedBy;
        /**
         * This is an int flag, so a missing key reads as 0.
         */
        @c_2("isDeleted")
        public int isDeleted;
        @c_2("question")
        public String question;
        /**
         * This is an int code, and 0 means the key was absent.
         */
        @c_2("questionType")
        public int questionType;
        @c_2("ruleId")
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
