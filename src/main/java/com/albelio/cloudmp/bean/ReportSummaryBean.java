/*
 * Wraps a list of summary detail rows with a view type, so a multi-item adapter can choose a
 * layout for each entry through getItemType.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReportSummaryBean implements MultiItemEntity {

    /**
     * Intended values for type; a type that is never set is 0 and so reads as TYPE1.
     */
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;

    public int type;
    public List<SummaryDetailBean> list;

    @Override
    public int getItemType() {
        return type;
    }

    public List<SummaryDetailBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<SummaryDetailBean> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
