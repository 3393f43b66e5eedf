/*
 * Pairs a label name with its value and an optional id. Constructors cover an empty object, a
 * name-value pair, or all three fields.
 */
package com.albelio.cloudmp.bean;

public class LabelsEntity {

    public String id;
    public String labelEname;
    public String labelValue;

    public LabelsEntity() {
    }

    /**
     * Leaves id null. Use the three-argument form or setId when the id is known.
     */
    public LabelsEntity(String labelEname, String labelValue) {
        this.labelEname = labelEname;
        this.labelValue = labelValue;
    }

    public LabelsEntity(String id, String labelEname, String labelValue) {
        this.id = id;
        this.labelEname = labelEname;
        this.labelValue = labelValue;
    }

    public String getId() {
        return id;
    }

    public String getLabelEname() {
        return labelEname;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelEname(String labelEname) {
        this.labelEname = labelEname;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }
}
