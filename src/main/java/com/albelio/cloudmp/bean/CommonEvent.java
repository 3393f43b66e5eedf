package com.albelio.cloudmp.bean;

/**
 * Event posted on the event bus: a chosen option (id and name), or a list position and
 * the operation done on it.
 */
public class CommonEvent {

    public String id;
    public String name;
    public int position;
    public int operate;

    public CommonEvent() {
    }

    public CommonEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }
}
