/*
 * Row model for a multi-type list. type selects one of four layouts through getItemType, and the
 * other fields carry text, an image string or an OrderServiceEntity for that row.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @描述 订单服务显示实体类
 */
@SuppressWarnings("unused")
public class OrderServiceCardEntity implements MultiItemEntity {

    /**
     * Layout codes reported through getItemType; they must stay distinct so that different row
     * kinds do not share a layout.
     */
    public static final int GOODS_INFO = 0;
    public static final int SERVICE_INFO = 1;
    public static final int IMAGE_TITLE = 2;
    public static final int IMAGE_INFO = 3;

    /**
     * A new instance has type 0, so it is treated as a GOODS_INFO row until setType is called.
     */
    public int type;

    public String productName;
    public String typeName;
    public String image;
    public OrderServiceEntity data;

    public OrderServiceEntity getData() {
        return data;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getProductName() {
        return productName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setData(OrderServiceEntity data) {
        this.data = data;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
