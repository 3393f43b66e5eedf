package com.albelio.cloudmp.bean;

/**
 * Entry of the more-actions popup: its text, its action id and an icon (-1 for none).
 */
public class AttachBean {

    public String name;
    public String id;
    public int resId;

    public AttachBean() {
    }

    public AttachBean(String name, String id, int resId) {
        this.name = name;
        this.id = id;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
