/*
 * Describes one home page block by id, name, position and visibility; it can be built empty and
 * filled through setters, or given all four values at once through the second constructor.
 */
package com.albelio.cloudmp.bean;

/**
 * Block of the home page that the user may show or hide; sort gives its place.
 */
public class HomeLayoutBean {

    public String id;
    public String name;
    /**
     * Defaults to 0 when the no-argument constructor is used, so a block whose position is never
     * set shares position 0 with any other such block.
     */
    public int sort;
    public boolean selected;

    public HomeLayoutBean() {
    }

    public HomeLayoutBean(String id, String name, int sort, boolean selected) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.selected = selected;
    }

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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
