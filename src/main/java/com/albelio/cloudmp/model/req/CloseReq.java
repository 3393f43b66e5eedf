/*
 * Holds the push URL of the stream to close, settable by constructor, setter or field.
 */
package com.albelio.cloudmp.model.req;

/**
 * Request to close a live stream.
 */
public class CloseReq {

    public String pushUrl;

    /**
     * Leaves pushUrl null until the setter or field is written.
     */
    public CloseReq() {
    }

    public CloseReq(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }
}
