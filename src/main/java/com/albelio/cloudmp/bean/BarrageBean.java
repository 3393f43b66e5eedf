/*
 * One barrage message: the sender nickname, the text and a source tag.
 */
package com.albelio.cloudmp.bean;

public class BarrageBean {
    public String nickName;
    public String msgContent;
    /**
     * Every instance starts with "APP", since the constructor leaves this field alone; only
     * setFromSource changes it.
     */
    public String fromSource = "APP";

    public BarrageBean(String nickName, String msgContent) {
        this.nickName = nickName;
        this.msgContent = msgContent;
    }

    public String getFromSource() {
        return fromSource;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
