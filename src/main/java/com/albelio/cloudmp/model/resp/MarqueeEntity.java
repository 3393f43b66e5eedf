/*
 * Plain data object pairing an id with the text shown in the marquee, each held in a public field
 * with a getter and setter.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Prompt shown in the scrolling marquee.
 */
public class MarqueeEntity {

    public String id;
    public String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
