/*
 * Groups a titled set of tool items under one row kind for a multi-item list. The constants define
 * five kinds, 0 for the drag row and 1 to 4 for normal rows, and getItemType returns the stored
 * type.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ToolsBean implements MultiItemEntity {

    public static final int DRAG_ITEM = 0;
    public static final int NORMAL_ITEM = 1;
    public static final int NORMAL_ITEM2 = 2;
    public static final int NORMAL_ITEM3 = 3;
    public static final int NORMAL_ITEM4 = 4;

    public int type;
    public String titleName;
    /**
     * No constructor fills this list, so it is null until setChildBeans is called.
     */
    public List<ToolsItemBean> childBeans;

    public List<ToolsItemBean> getChildBeans() {
        return childBeans;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getType() {
        return type;
    }

    public void setChildBeans(List<ToolsItemBean> childBeans) {
        this.childBeans = childBeans;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
