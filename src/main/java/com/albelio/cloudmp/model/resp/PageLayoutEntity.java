/*
 * Stores one home page block id with its flag, set together by the two-argument constructor or one
 * at a time.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Saved home page block: its id and "1" when shown.
 */
public class PageLayoutEntity {

    public String id;
    public String flag;

    public PageLayoutEntity() {
    }

    public PageLayoutEntity(String id, String flag) {
        this.id = id;
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the flag text itself, not a boolean, so compare it with equals.
     */
    public String isFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
