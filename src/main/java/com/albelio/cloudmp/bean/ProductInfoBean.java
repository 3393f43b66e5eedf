/*
 * One row of the product info form that a multi-type list adapter can render: getItemType,
 * required by MultiItemEntity, returns itemType, and the adapter picks the row layout from it. The
 * second constructor fills every field except show, which stays false.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the product info form: its view type, label, field key, input type (-1 when not
 * typed) and value; show is kept on the phone only.
 */
public class ProductInfoBean implements MultiItemEntity {

    public int itemType;
    public String leftTitle;
    public String id;
    /**
     * Per the class comment, -1 marks a row with no typed input, so code that turns this into an
     * input type must handle -1 first.
     */
    public int inputType;
    public String content;
    /**
     * Neither constructor sets it, so it starts false and changes only through setShow or a direct
     * assignment.
     */
    public boolean show;

    public ProductInfoBean() {
    }

    public ProductInfoBean(int itemType, String leftTitle, String id, int inputType, String content) {
        this.itemType = itemType;
        this.leftTitle = leftTitle;
        this.id = id;
        this.inputType = inputType;
        this.content = content;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
