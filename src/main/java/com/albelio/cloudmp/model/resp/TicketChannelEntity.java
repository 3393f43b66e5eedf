/*
 * Wraps one receipt channel text in a public field with a getter and setter.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Receipt channel text.
 */
public class TicketChannelEntity {

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
