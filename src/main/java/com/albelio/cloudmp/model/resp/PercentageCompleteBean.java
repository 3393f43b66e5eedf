/*
 * Holds one completion-rate entry: a completed count, a target count, the percentage text, and the
 * value and id it applies to, all as strings. Nothing here computes the percentage from the two
 * counts, so callers must not assume the three agree or that any of them parses as a number.
 */
package com.albelio.cloudmp.model.resp;

/**
 * @Description: 完成率对象
 */

public class PercentageCompleteBean {

    /**
     * completeNumber : 3
     * percentage : 0%
     * targetNumber : 0
     * wordValue : K21A
     * wordValueId : 8343b5bd-73b0-4e6f-9c59-a3487c012233
     */

    public String completeNumber;
    public String percentage;
    public String targetNumber;
    public String wordValue;
    public String wordValueId;

    public String getCompleteNumber() {
        return completeNumber;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getTargetNumber() {
        return targetNumber;
    }

    public String getWordValue() {
        return wordValue;
    }

    public String getWordValueId() {
        return wordValueId;
    }

    public void setCompleteNumber(String completeNumber) {
        this.completeNumber = completeNumber;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setTargetNumber(String targetNumber) {
        this.targetNumber = targetNumber;
    }

    public void setWordValue(String wordValue) {
        this.wordValue = wordValue;
    }

    public void setWordValueId(String wordValueId) {
        this.wordValueId = wordValueId;
    }
}
