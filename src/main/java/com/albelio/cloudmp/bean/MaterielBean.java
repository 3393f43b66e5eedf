/*
 * Holds one marketing material as a code and a name, each a public String with a plain getter and
 * setter and no validation, so either may be null.
 */
package com.albelio.cloudmp.bean;

/**
 * Marketing material.
 */
public class MaterielBean {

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
