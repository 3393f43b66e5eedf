/*
 * Holds one dealer from the quick order search as id, name and phone strings, each a public field
 * with a plain getter and setter, with no checks on format or presence.
 */
package com.albelio.cloudmp.bean;

/**
 * Dealer found by the quick order search.
 */
public class OrderQuickDealerBean {

    public String id;
    public String name;
    public String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
