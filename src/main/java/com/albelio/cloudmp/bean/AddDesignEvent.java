/*
 * Plain mutable holder of five string fields: companyId and companyName, then designId, designName
 * and designPhone. Fields are public, so callers can set them directly or through the setters,
 * which store values unchanged. Nothing is validated, copied or parceled.
 */
package com.albelio.cloudmp.bean;

public class AddDesignEvent {
    public String companyId;
    public String companyName;
    public String designId;
    public String designName;
    public String designPhone;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDesignId() {
        return designId;
    }

    public void setDesignId(String designId) {
        this.designId = designId;
    }

    public String getDesignName() {
        return designName;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public String getDesignPhone() {
        return designPhone;
    }

    public void setDesignPhone(String designPhone) {
        this.designPhone = designPhone;
    }
}
