/*
 * Describes one member grade and converts a list of grades into FieldNameEntity pairs for places
 * that expect id-name entries.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.resp.FieldNameEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberGradeBean {

    public int id;
    public String levelCode;
    public String levelName;
    public int sort;
    public int status;

    /**
     * Builds a new list in the same order, one entry per grade, from the id as text and the level
     * name. For example, id 3 with levelName "Gold" gives an entry built from "3" and "Gold". A
     * null list throws NullPointerException, and an empty list returns an empty result.
     */
    public static List<FieldNameEntity> getList(List<MemberGradeBean> list) {
        List<FieldNameEntity> nameBeanArrayList = new ArrayList<>();
        for (MemberGradeBean bean : list) {
            nameBeanArrayList.add(new FieldNameEntity(String.valueOf(bean.getId()), bean.getLevelName()));
        }
        return nameBeanArrayList;
    }

    public int getId() {
        return id;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
