package com.albelio.cloudmp.model.resp;

/**
 * Label of the store target editor.
 */
public class StoreTargetEditLabelEntity {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
