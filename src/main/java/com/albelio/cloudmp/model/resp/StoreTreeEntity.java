/*
 * One node of a store tree list, with public fields and plain accessors; its type field doubles as
 * the multi-type adapter's view type.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Node of the store tree; the type is also the view type of the row.
 */
public class StoreTreeEntity implements MultiItemEntity {

    public String id;
    public String name;
    /**
     * Count kept as text.
     */
    public String num;
    public String stationName;
    public String phone;
    public int type;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns type, so setType or a direct write to type also changes which row layout the adapter
     * picks; the default 0 selects view type 0.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
