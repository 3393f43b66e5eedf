/*
 * Holds a message id, its text and an unread count; all are plain fields with getters and setters,
 * and the ints start at 0.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Latest message shown on the home page; id -1 marks the placeholder.
 */
public class HomeMsgEntity {

    public int id;
    public String content;
    public int notReadCount;

    public HomeMsgEntity() {
    }

    /**
     * Sets only id and content, so an entry built here, such as the -1 placeholder, reports 0
     * unread until setNotReadCount is called.
     */
    public HomeMsgEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }
}
