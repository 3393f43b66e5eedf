/*
 * Holds one message category row: title, content text, an int icon reference and an unread
 * counter, each with a plain getter and setter.
 */
package com.albelio.cloudmp.bean;

/**
 * Message category row; url holds the icon resource the screen sets.
 */
public class MessageListBean {

    public String title;
    public String content;
    public int url;
    /**
     * A plain int with no lower bound: it starts at 0, and nothing here stops a negative value.
     */
    public int notReadCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }
}
