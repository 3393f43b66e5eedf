/*
 * Adapts department and salesperson data into one flat list of rows for a multi-type list adapter,
 * where each row's type field picks its layout. The static builders map response entities into
 * rows, tagging sub-departments with DEPARTMENTSTYPE1 and people with DEPARTMENTSTYPE2 so that
 * getItemType can tell them apart. All rows share one class, so fields that do not apply to a
 * row's kind keep their defaults: zero for numbers, null for strings and false for isSelected.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.model.resp.SubAndUserEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DepartmentsBean implements MultiItemEntity {

    /**
     * Row type for a sub-department. It is also what the no-argument constructor leaves in type,
     * since an int field starts at 0.
     */
    public static final int DEPARTMENTSTYPE1 =0 ;
    public static final int DEPARTMENTSTYPE2 =1 ;

    /**
     * Copied from the sub-department data as a long; only department rows set it.
     */
    public long hasNext;
    public String name;
    public long id;
    public long orgId;
    /**
     * No builder here sets it, so every built row starts unselected.
     */
    public boolean isSelected;


    /**
     * These annotated keys equal the field names, so renaming a field keeps the JSON key it maps
     * to.
     */
    @SerializedName("storeId")
    public int storeId;
    @SerializedName("employeeId")
    public String employeeId;
    @SerializedName("portrait")
    public String portrait;
    @SerializedName("phone")
    public String phone;




    /**
     * Returned by getItemType; the builders only ever store DEPARTMENTSTYPE1 or DEPARTMENTSTYPE2
     * here.
     */
    public int type;

    public DepartmentsBean() {
    }

    public DepartmentsBean(int itemType) {
        type = itemType;
    }

    public long getHasNext() {
        return hasNext;
    }

    public void setHasNext(long hasNext) {
        this.hasNext = hasNext;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    /**
     * Builds one person row per salesman, in the same order, copying id, store, name, phone,
     * employee id and portrait. An empty input gives an empty list, and a null input throws
     * NullPointerException at the loop.
     */
    public static List<DepartmentsBean> getPeopleList(List<SalesmanEntity> salesmanList){
        List<DepartmentsBean> entities = new ArrayList<>();
        for(SalesmanEntity item:salesmanList){
            DepartmentsBean entity = new DepartmentsBean(DEPARTMENTSTYPE2);
            entity.setId(item.getId());
            entity.setStoreId(item.getStoreId());
            entity.setName(item.getName());
            entity.setPhone(item.getPhone());
            entity.setEmployeeId(item.getEmployeeId());
            entity.setPortrait(item.getPortrait());
            entities.add(entity);
        }
        return entities;
    }



    /**
     * Lists sub-departments first and salespeople after them, each group in source order. For
     * example, 2 sub-departments and 3 salespeople give 5 rows: indices 0–1 are type 0 and indices
     * 2–4 are type 1. A null or empty group is skipped, but the argument itself must not be null.
     */
    public static List<DepartmentsBean> getSubAndPeopleList(SubAndUserEntity subAndUserEntity) {
        List<DepartmentsBean> entities = new ArrayList<>();
        if (subAndUserEntity.getSubDepList() != null && subAndUserEntity.getSubDepList().size() > 0) {
            for (SubAndUserEntity.SubDepList item : subAndUserEntity.getSubDepList()) {
                DepartmentsBean entity = new DepartmentsBean(DEPARTMENTSTYPE1);
                entity.setId(item.getId());
                entity.setHasNext(item.getHasNext());
                entity.setName(item.getName());
                entity.setOrgId(item.getOrgId());
                entities.add(entity);
            }

        }

        if (subAndUserEntity.getSalesmanList() != null && subAndUserEntity.getSalesmanList().size() > 0) {
            for (SubAndUserEntity.SalesmanList item : subAndUserEntity.getSalesmanList()) {
                // Person rows from this path carry only id, name and phone; storeId stays 0, and
                // employeeId and portrait stay null.
                DepartmentsBean entity = new DepartmentsBean(DEPARTMENTSTYPE2);
                entity.setId(item.getId());
                entity.setName(item.getName());
                entity.setPhone(item.getPhone());
                entities.add(entity);
            }

        }
        return entities;
    }



    /**
     * Builds the same person rows as the second half of the method above, but from a bare salesman
     * list. Unlike getPeopleList, a null list returns an empty list instead of failing.
     */
    public static List<DepartmentsBean> getSubAndPeopleList(List<SubAndUserEntity.SalesmanList> salesmanList) {
        List<DepartmentsBean> entities = new ArrayList<>();

        if (salesmanList != null && salesmanList.size() > 0) {
            for (SubAndUserEntity.SalesmanList item : salesmanList) {
                DepartmentsBean entity = new DepartmentsBean(DEPARTMENTSTYPE2);
                entity.setId(item.getId());
                entity.setName(item.getName());
                entity.setPhone(item.getPhone());
                entities.add(entity);
            }

        }
        return entities;
    }


}
