/*
 * Pairs a serviceCategoryId with a name, both strings. The getters return them as stored, so
 * either may be null.
 */
package com.albelio.cloudmp.model.resp;

public class ServiceCategoryEntity {

    public String serviceCategoryId;
    public String name;

    public String getName() {
        return name;
    }

    public String getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceCategoryId(String serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }
}
