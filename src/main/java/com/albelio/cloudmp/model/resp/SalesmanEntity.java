/*
 * Plain data object for one salesman, with public fields and getters and setters that only store
 * values.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Salesman; select and hasTwo are kept on the phone only.
 */
public class SalesmanEntity {

    /**
     * id is a long while storeId is an int and employeeId text; the primitives read 0 until set,
     * so a missing id can't be told from 0.
     */
    public long id;
    public int storeId;
    public String employeeId;
    public String name;
    public String phone;
    public String portrait;
    /**
     * Both flags default to false and change only through their setters or the public fields;
     * nothing here keeps select consistent across a list.
     */
    public boolean select;
    public boolean hasTwo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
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

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isHasTwo() {
        return hasTwo;
    }

    public void setHasTwo(boolean hasTwo) {
        this.hasTwo = hasTwo;
    }
}
