/*
 * Holds one training message as a single name string with a plain getter and setter.
 */
package com.albelio.cloudmp.bean;

/**
 * Training message (scroll text).
 */
public class TrainMessageBean {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
