/*
 * Plain holder of public fields with matching getters and setters; no method checks or converts a
 * value.
 */
package com.albelio.cloudmp.bean;

/**
 * Marketing activity: a list row of the activity menu, or an activity the server returns.
 */
public class ActivityBean {

    public String id;
    public String name;
    public String title;
    public String channelCode;
    public String radioCode;

    /**
     * Leaves every field null, to be filled by setters.
     */
    public ActivityBean() {
    }

    /**
     * Builds a menu row from a name and its two codes; id and title stay null until set.
     */
    public ActivityBean(String name, String channelCode, String radioCode) {
        this.name = name;
        this.channelCode = channelCode;
        this.radioCode = radioCode;
    }

    /**
     * Each accessor below only returns or assigns its field as it is.
     */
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getRadioCode() {
        return radioCode;
    }

    public void setRadioCode(String radioCode) {
        this.radioCode = radioCode;
    }
}
