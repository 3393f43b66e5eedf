/*
 * Carries one live-room message and its counters as public fields with plain accessors. No method
 * derives or checks any value.
 */
package com.albelio.cloudmp.bean;

/**
 * 直播间消息对象
 */
public class LiveMsgBean {
    public int like;
    public String msgContent;
    public String nickName;
    public int online;
    /**
     * A boxed Boolean, so it stays null until set, unlike the int fields, which default to 0.
     */
    public Boolean state;
    /**
     * Stored as an int with no constants defined here. An unset type reads as 0.
     */
    public int type;
    /**
     * Set to "APP" for every new instance. setFromSource can replace it, including with null.
     */
    public String fromSource = "APP";

    public String getFromSource() {
        return fromSource;
    }

    public int getLike() {
        return like;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnline() {
        return online;
    }

    public Boolean getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}
