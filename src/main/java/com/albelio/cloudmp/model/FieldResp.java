/*
 * Describes one form field: its label, value, hint, id, required flag, score, image limit and an
 * attribute list of type T. As a MultiItemEntity it gives its view type through getItemType, which
 * parses fieldType as an integer. getInstance builds a type "4" field whose attribute list holds
 * the entries of a given FieldNameEntity list.
 */
package com.albelio.cloudmp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要返回的字段 响应类
 */
public class FieldResp<T> implements MultiItemEntity {

    public String fieldType;//字段类型 为空时按1处理
    public String fieldNickname;//字段名称
    public String fieldValue;//初始值
    public String hintText;//提示文字
    public String fieldId;
    public boolean enabled = true;//可用默认true
    //业务需要
    public List<T> attributeDtoList;//属性列表
    public String fieldValueId;//字段值id
    public String dataType;//业务类型
    public String isMust;//是否必填
    public int maxImageChoose;//最大的图片数
    public int score;//当前文本框对应的分数 默认 0
    public boolean hasFirstValue;//是否有首个值 默认 false

    public FieldResp() {
    }

    /**
     * Constructor for display rows; enabled keeps its true default, and every other field stays
     * null, zero or false.
     */
    public FieldResp(String fieldNickname, String fieldValue, String fieldType) {
        this.fieldNickname = fieldNickname;
        this.fieldValue = fieldValue;
        this.fieldType = fieldType;
    }

    public String getFieldId() {
        return fieldId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isHasFirstValue() {
        return hasFirstValue;
    }

    public void setHasFirstValue(boolean hasFirstValue) {
        this.hasFirstValue = hasFirstValue;
    }

    public static FieldResp<FieldNameEntity> getInstance(List<FieldNameEntity> fields) {
        // The attribute list is a new ArrayList holding the same entries, so later adds or
        // removals on the caller's list do not reach it; a null list makes addAll throw
        // NullPointerException.
        FieldResp<FieldNameEntity> instance = new FieldResp<>();
        instance.setFieldType("4");
        instance.attributeDtoList = new ArrayList<>();
        instance.attributeDtoList.addAll(fields);
        return instance;
    }

    @Override
    public int getItemType() {
        // fieldType must be empty or a decimal integer: null or "" gives 1 and "4" gives 4, while
        // a value such as "a" makes parseInt throw NumberFormatException.
        if (StringUtils.isEmpty(fieldType)) {
            return 1;
        }
        return Integer.parseInt(fieldType);
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldNickname(String fieldNickname) {
        this.fieldNickname = fieldNickname;
    }

    public String getFieldNickname() {
        return fieldNickname;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getHintText() {
        return hintText;
    }

    public void setAttributeDtoList(List<T> attributeDtoList) {
        this.attributeDtoList = attributeDtoList;
    }

    public List<T> getAttributeDtoList() {
        return attributeDtoList;
    }

    public String getFieldValueId() {
        return fieldValueId;
    }

    public void setFieldValueId(String fieldValueId) {
        this.fieldValueId = fieldValueId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getIsMust() {
        return isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    public int getMaxImageChoose() {
        return maxImageChoose;
    }

    public void setMaxImageChoose(int maxImageChoose) {
        this.maxImageChoose = maxImageChoose;
    }
}
