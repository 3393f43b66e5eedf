/*
 * Wraps one section of a community works detail screen for a multi-type list. The constructor sets
 * which section it is, using a TYPE_ constant, and getItemType reports that type so the adapter
 * can choose a layout. Every item shares the detail bean, and logEntityList stays null until
 * setLogEntityList is called.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.bean.CommunityWorksDetailBean;
import com.albelio.cloudmp.bean.LogEntity;

import java.util.List;

public class CommunityWorksDetailEntity implements MultiItemEntity {
    /**
     * The constants run from 1 to 7, and getItemType returns one of them as the list view type.
     */
    public static final int TYPE_STATUS = 1;
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_PAY = 3;
    public static final int TYPE_APPRAISAL = 4;
    public static final int TYPE_VISIT = 5;
    public static final int TYPE_LOG = 6;
    public static final int TYPE_REFORM= 7;

    public CommunityWorksDetailBean detail;
    public int type;
    public List<LogEntity> logEntityList;


    /**
     * Sets the view type and the detail bean. logEntityList is left null.
     */
    public CommunityWorksDetailEntity(int type, CommunityWorksDetailBean detail) {
        this.type = type;
        this.detail = detail;
    }

    public CommunityWorksDetailBean getDetail() {
        return detail;
    }

    public void setDetail(CommunityWorksDetailBean detail) {
        this.detail = detail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        // This returns the type set by the constructor or by setType.
        return type;
    }

    public List<LogEntity> getLogEntityList() {
        return logEntityList;
    }

    public void setLogEntityList(List<LogEntity> logEntityList) {
        this.logEntityList = logEntityList;
    }
}
