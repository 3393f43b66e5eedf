/*
 * Groups a form's settings with the list of its controls. form holds the FormBean values and
 * controls holds the DataCollectDetailBean entries, each reached through a plain getter and
 * setter. Neither field is initialised, so both read null until set.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class DataCollectDetailWrapperBean {

    public FormBean form;
    /**
     * The setter stores the given list itself, so later changes made through getControls alter
     * this wrapper's list.
     */
    public List<DataCollectDetailBean> controls;

    public List<DataCollectDetailBean> getControls() {
        return controls;
    }

    public FormBean getForm() {
        return form;
    }

    public void setControls(List<DataCollectDetailBean> controls) {
        this.controls = controls;
    }

    public void setForm(FormBean form) {
        this.form = form;
    }

    /**
     * FormBean is a non-static inner class, so each instance is tied to an enclosing
     * DataCollectDetailWrapperBean. Outside that class it must be created as wrapper.new
     * FormBean().
     */
    public class FormBean {

        public String areaLevel;
        /**
         * The enable flags and areaLevel are Strings, and nothing in this class converts them to
         * booleans or numbers.
         */
        public String enableChooseCompany;
        public String enableChooseDistributor;
        public String enableChooseStore;

        /**
         * The explicit no-argument constructor sets nothing, leaving all four fields null. As an
         * inner-class constructor it still needs the enclosing instance.
         */
        public FormBean() {
        }

        public String getAreaLevel() {
            return areaLevel;
        }

        public String getEnableChooseCompany() {
            return enableChooseCompany;
        }

        public String getEnableChooseDistributor() {
            return enableChooseDistributor;
        }

        public String getEnableChooseStore() {
            return enableChooseStore;
        }

        public void setAreaLevel(String areaLevel) {
            this.areaLevel = areaLevel;
        }

        public void setEnableChooseCompany(String enableChooseCompany) {
            this.enableChooseCompany = enableChooseCompany;
        }

        public void setEnableChooseDistributor(String enableChooseDistributor) {
            this.enableChooseDistributor = enableChooseDistributor;
        }

        public void setEnableChooseStore(String enableChooseStore) {
            this.enableChooseStore = enableChooseStore;
        }
    }
}
