/*
 * Describes one control of a data-collection form and lets the adapter library's multi-type list
 * choose a layout per control. getItemType returns controlType, and the SINGLE_SELECT through
 * IMAGE constants number the control types from 1 to 7. The remaining fields are text values and a
 * list of strings, read and written through plain getters and setters with no checks on any of
 * them.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DataCollectDetailBean implements MultiItemEntity {
    /**
     * These codes are what getItemType reports. A controlType outside 1 to 7, including the
     * default 0 of a never-set field, is returned unchanged.
     */
    public static final int SINGLE_SELECT = 1;
    public static final int MUTI_SELECT = 2;
    public static final int TEXT = 3;
    public static final int NUMBER = 4;
    public static final int DATE = 5;
    public static final int FILE = 6;
    public static final int IMAGE = 7;

    public int controlType;
    public String questionId;
    public String title;
    /**
     * values stays null until set, and getValues hands back the same list, so edits to it show up
     * in this bean.
     */
    public List<String> values;
    /**
     * required is a String, not a boolean, and nothing here interprets its content.
     */
    public String required;
    public String code;
    public String showValueId;
    public String showValueName;
    public String submitId;

    public String getCode() {
        return code;
    }

    public int getControlType() {
        return controlType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRequired() {
        return required;
    }

    public String getShowValueId() {
        return showValueId;
    }

    public String getShowValueName() {
        return showValueName;
    }

    public String getSubmitId() {
        return submitId;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getValues() {
        return values;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setShowValueId(String showValueId) {
        this.showValueId = showValueId;
    }

    public void setShowValueName(String showValueName) {
        this.showValueName = showValueName;
    }

    public void setSubmitId(String submitId) {
        this.submitId = submitId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Returning controlType makes the list item type equal the control code; a control with
     * controlType 3 (TEXT) reports item type 3.
     */
    @Override
    public int getItemType() {
        return controlType;
    }
}
