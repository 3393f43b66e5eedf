/*
 * Holds one department level: its child departments and its salesmen, as two independent lists in
 * public fields with getters and setters. The lists are stored and returned as given and may be
 * null until set.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

/**
 * Sub departments and salesmen of a department.
 */
public class SubAndUserEntity {

    public List<SubDepList> subDepList;
    public List<SalesmanList> salesmanList;

    public List<SubDepList> getSubDepList() {
        return subDepList;
    }

    public void setSubDepList(List<SubDepList> subDepList) {
        this.subDepList = subDepList;
    }

    public List<SalesmanList> getSalesmanList() {
        return salesmanList;
    }

    public void setSalesmanList(List<SalesmanList> salesmanList) {
        this.salesmanList = salesmanList;
    }

    /**
     * Child department entry with id, organisation id, name and a hasNext value.
     */
    public static class SubDepList {

        public long id;
        public long orgId;
        /**
         * hasNext is a long, not a boolean, so callers compare it as a number; like the ids it
         * reads 0 when never set.
         */
        public long hasNext;
        public String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public long getHasNext() {
            return hasNext;
        }

        public void setHasNext(long hasNext) {
            this.hasNext = hasNext;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Salesman entry of the department with id, name and phone.
     */
    public static class SalesmanList {

        public long id;
        public String name;
        public String phone;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
