/*
 * Represents one selectable time option in a list that mixes two row kinds, with a selection flag
 * and optional start and end text. The type field is what getItemType gives the adapter, and the
 * two constants provide the values 0 and 1 for it.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TimeSelectBean implements MultiItemEntity {

    public static final int TIMESELECTTYPE1 = 0;
    public static final int TIMESELECTTYPE2 = 1;

    public int type;
    public String name;
    public String id;
    public boolean isSelected;
    public String start;
    public String end;

    public TimeSelectBean() {
    }

    /**
     * The arguments come in the order type, id, name. start, end and isSelected are left unset, so
     * start and end stay null until their setters run.
     */
    public TimeSelectBean(int type, String id, String name) {
        this.type = type;
        this.name = name;
        this.id = id;
    }

    public String getEnd() {
        return end;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getStart() {
        return start;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setType(int type) {
        this.type = type;
    }
}
