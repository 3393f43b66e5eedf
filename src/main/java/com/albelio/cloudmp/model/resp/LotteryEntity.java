package com.albelio.cloudmp.model.resp;

/**
 * Prize draw record.
 */
public class LotteryEntity {

    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
