/*
 * Plain data object with public fields and getters and setters that only store values; no field is
 * derived from another.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Points balance of a member, or one change of it.
 */
public class IntegralStreamEntity {

    /**
     * Balance as text, unlike pointValue which is an int; convert before comparing or adding the
     * two.
     */
    public String available;
    public String typeName;
    public String channelName;
    public String modifiedName;
    public String createdDate;
    /**
     * direction and pointValue are primitives, so when never set they read 0 rather than null, and
     * callers can't tell an absent value from a real 0.
     */
    public int direction;
    public int pointValue;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getPointValue() {
        return pointValue;
    }

    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }
}
