/*
 * Builds a tree by holding a list of children of the same type; children stays null unless set,
 * and each node has its own selected flag.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

/**
 * Channel (or tag) of a two-level selector; selected is kept on the phone only.
 */
public class ChannelEntity {

    public String code;
    public String name;
    public boolean selected;
    public List<ChannelEntity> children;

    public ChannelEntity() {
    }

    /**
     * Leaves selected false and children null, so code that walks the tree must check children for
     * null.
     */
    public ChannelEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ChannelEntity> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelEntity> children) {
        this.children = children;
    }
}
