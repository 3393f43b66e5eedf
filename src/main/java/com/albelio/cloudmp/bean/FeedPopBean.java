/*
 * Holds an evaluation id and a pop-up flag, both as strings, with plain getters and setters and no
 * logic.
 */
package com.albelio.cloudmp.bean;

/**
 * 是否弹
 */
public class FeedPopBean {

    public String evaluateId;
    public String isPop;

    public String getEvaluateId() {
        return evaluateId;
    }

    public String getIsPop() {
        return isPop;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setIsPop(String isPop) {
        this.isPop = isPop;
    }
}
