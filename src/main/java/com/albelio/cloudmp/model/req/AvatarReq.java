/*
 * Pairs a numeric id with a portrait string; id is a primitive long, so an unset id reads as 0
 * rather than null.
 */
package com.albelio.cloudmp.model.req;

public class AvatarReq {
    public long id;
    public String portrait;

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(final String portrait) {
        this.portrait = portrait;
    }
}
