/*
 * Turns store records and attribute records into a common id-and-name pair with a selection flag,
 * so one list can show either kind. The two static helpers copy each record in order into a new
 * list and leave isSelect false.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SortBean {

    public boolean isSelect;
    /**
     * When Gson reads JSON, a key of id, inputId or csmStaffCode fills this field. When it writes
     * JSON, the key "id" is used.
     */
    @SerializedName(value = "id",alternate = {"inputId","csmStaffCode"})
    public String id;
    @SerializedName(value = "name",alternate = {"inputName","staffName"})
    public String name;

    public SortBean() {
    }

    public SortBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SortBean(String id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }

    /**
     * A null list throws a NullPointerException at the loop, and an empty list yields an empty
     * result. For example, two stores give two beans, each store's orgId becoming the id.
     */
    public static List<SortBean> getList(List<StoreEntity> list){
        List<SortBean> beanList=new ArrayList<>();
        for(StoreEntity entity:list){
            beanList.add(new SortBean(entity.getOrgId(),entity.getName()));
        }
        return beanList;
    }

    public static List<SortBean> getAttributeList(List<FieldNameEntity> list){
        List<SortBean> beanList=new ArrayList<>();
        for(FieldNameEntity entity:list){
            beanList.add(new SortBean(entity.getAttributeId(),entity.getAttributeValue()));
        }
        return beanList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
