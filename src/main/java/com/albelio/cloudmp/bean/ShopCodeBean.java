/*
 * Holds one shop-code activity: numeric id and type, title, cover image URL, start and end times
 * as text, and a sign-up flag, each with a plain getter and setter.
 */
package com.albelio.cloudmp.bean;

/**
 * "One shop, one code" marketing activity.
 */
public class ShopCodeBean {

    /**
     * The id is an int here, unlike the String ids of the other beans, so it defaults to 0 when
     * unset.
     */
    public int id;
    public String title;
    public String coverUrl;
    /**
     * Times are strings, and nothing here checks that the start comes before the end.
     */
    public String startTime;
    public String endTime;
    public int type;
    public int signUp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSignUp() {
        return signUp;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }
}
