/*
 * Pairs a list of FilterItemBean entries with an int row type that getItemType hands to a
 * multi-type list adapter. type starts at 0 and list starts null until set.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FilterBean implements MultiItemEntity {

    public int type;
    public List<FilterItemBean> list;
    @Override
    public int getItemType() {
        return type;
    }

    public List<FilterItemBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<FilterItemBean> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
