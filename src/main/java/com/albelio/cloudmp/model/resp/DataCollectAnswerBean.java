/*
 * Links an answer value to its question id and to the submission id it belongs to; value is plain
 * text whatever the question, so the caller encodes and decodes it.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Answer to one question of a data collection form.
 */
public class DataCollectAnswerBean {

    public String questionId;
    public String value;
    public String submitId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSubmitId() {
        return submitId;
    }

    public void setSubmitId(String submitId) {
        this.submitId = submitId;
    }
}
