/*
 * Holds one goods category as an id-and-name pair plus a selection flag, each exposed as a public
 * field and through a getter and setter.
 */
package com.albelio.cloudmp.bean;

/**
 * Goods category of the product selector; selected is kept on the phone only.
 */
public class GoodsCategoryTreeEntity {

    public String categoryId;
    public String categoryName;
    /**
     * Starts false, the Java boolean default, until setSelected or a direct assignment changes it.
     */
    public boolean selected;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
