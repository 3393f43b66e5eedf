package com.albelio.cloudmp.model.req;

/**
 * Follow-up reply to a feedback; isPic tells whether the content is a picture.
 */
public class AddFeedBackFollowUpReq {

    public String feedbackId;
    public String content;
    public String isPic;

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsPic() {
        return isPic;
    }

    public void setIsPic(String isPic) {
        this.isPic = isPic;
    }
}
