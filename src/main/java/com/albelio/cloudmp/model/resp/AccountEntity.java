/*
 * Describes one account with its ids, names, phone and company details, plus a flag that only the
 * app sets. All fields are public with matching getters and setters; strings start null and
 * selected starts false.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Account of a salesman; selected is kept on the phone only.
 */
public class AccountEntity {

    /**
     * id and userEntityId are separate values; neither is derived from the other here.
     */
    public String id;
    public String userEntityId;
    /**
     * name and firstName are held apart; no full name is built from them here.
     */
    public String name;
    public String firstName;
    public String phone;
    public String companyId;
    public String companyName;
    /**
     * storeCode and abbreviation are plain text with no format check.
     */
    public String storeCode;
    public String abbreviation;
    /**
     * Defaults to false; setting it on one account does not clear it on others, so a single-choice
     * list must reset the rest itself.
     */
    public boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserEntityId() {
        return userEntityId;
    }

    public void setUserEntityId(String userEntityId) {
        this.userEntityId = userEntityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
