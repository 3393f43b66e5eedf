/*
 * Wraps a single list of SendProductEntity items. The getter and setter pass the list reference
 * through unchanged.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class SendEntity {
    public List<SendProductEntity> productEntities;

    public List<SendProductEntity> getProductEntities() {
        return productEntities;
    }

    public void setProductEntities(List<SendProductEntity> productEntities) {
        this.productEntities = productEntities;
    }
}
