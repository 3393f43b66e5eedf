/*
 * Carries one code entry's id, names and two URL strings. Fields are public, and the plain
 * accessors neither validate nor format the URLs; unset fields stay null.
 */
package com.albelio.cloudmp.model.resp;

public class QrcodeEntity {
    public String activityName;

    /**
     * The field, getter and setter all use the spelling backgroudUrl, so any name-based mapping
     * must use that exact key.
     */
    public String backgroudUrl;

    public String id;

    public String qrName;

    public String qrUrl;

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public void setBackgroudUrl(String backgroudUrl) {
        this.backgroudUrl = backgroudUrl;
    }

    public String getBackgroudUrl() {
        return this.backgroudUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setQrName(String qrName) {
        this.qrName = qrName;
    }

    public String getQrName() {
        return this.qrName;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getQrUrl() {
        return this.qrUrl;
    }

}
