/*
 * Plain data object for a live show product with id, name and purchase link, each with a getter
 * and setter.
 */
package com.albelio.cloudmp.model.resp;

import java.io.Serializable;

/**
 * Product of a live show; passed between screens in a Bundle.
 */
public class ProductResp implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape and adding or
     * removing fields changes it.
     */
    public String id;
    public String productName;
    public String purchaseUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }
}
