/*
 * Holds one display row of an order detail list; getItemType, required by the library's
 * MultiItemEntity interface, lets a multi-type adapter pick the row's layout. Goods rows would
 * fill the icon, name, price, count and total fields and text rows the title and content pair, but
 * nothing here enforces that, and unused fields stay null.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the marketing order detail list: a goods row or a title/content row, told apart by
 * the item type.
 */
public class AllMarketingOrderDetailBean implements MultiItemEntity {

    /**
     * Defaults to 0 when unset; the value has to match a type the adapter registered a layout for.
     */
    public int itemType;
    public String icon;
    public String goodName;
    /**
     * Prices and counts are strings shown as they are; none is parsed here.
     */
    public String goodPrice;
    public String goodNum;
    public String totalPrice;
    public String leftTitle;
    public String rightContent;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }
}
