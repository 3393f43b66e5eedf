/*
 * Holds a record id, the feedback id and the score, all as text; the score is not parsed or
 * range-checked here, so the caller turns any numeric score into a string first.
 */
package com.albelio.cloudmp.model.req;

/**
 * Score given to the handling of a feedback.
 */
public class ScoringReq {

    public String id;
    public String feedbackId;
    public String serviceScore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }
}
