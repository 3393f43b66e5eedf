/*
 * Holds the same two fields as MaterielBean, code and name, in a separate type; the two share no
 * parent, so one cannot be passed where the other is expected.
 */
package com.albelio.cloudmp.bean;

/**
 * Detail of a marketing material.
 */
public class MaterielDetailBean {

    public String materialCode;
    public String materialName;

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }
}
