/*
 * Holds the fields of a push message: a message genre code, a message type, and a skip value with
 * its skip type, all kept as strings with plain accessors.
 */
package com.albelio.cloudmp.bean;

/**
 * 推送
 */

public class PushBean {

    /**
     * No field is validated or parsed here; codes arrive and leave as raw strings.
     */
    public String msgGenreCode;
    public String msgType;
    public String skip;
    public String skipType;

    public String getMsgGenreCode() {
        return msgGenreCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getSkip() {
        return skip;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setMsgGenreCode(String msgGenreCode) {
        this.msgGenreCode = msgGenreCode;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }
}
