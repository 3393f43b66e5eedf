/*
 * Keeps a value code and its name as two strings with no check that either is present; both start
 * null.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Entry of a data dictionary.
 */
public class DataDicEntity {

    public String valueCode;
    public String valueName;

    public String getValueCode() {
        return valueCode;
    }

    public void setValueCode(String valueCode) {
        this.valueCode = valueCode;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }
}
