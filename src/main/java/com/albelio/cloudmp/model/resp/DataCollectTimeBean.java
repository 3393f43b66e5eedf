/*
 * Holds a submission's id and its code as two separate strings; both stay null until set and
 * neither is checked.
 */
package com.albelio.cloudmp.model.resp;

/**
 * One submission of a data collection form.
 */
public class DataCollectTimeBean {

    public String id;
    public String submitCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubmitCode() {
        return submitCode;
    }

    public void setSubmitCode(String submitCode) {
        this.submitCode = submitCode;
    }
}
