/*
 * Plain data object for an organisation, each value in a public field with a getter and setter
 * that only store it.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Organisation (dealer or store).
 */
public class OrgEntity {

    /**
     * id, orgId and code are three separate identifiers kept as text; nothing here derives one
     * from another, so use the one the receiving call expects.
     */
    public String id;
    public String orgId;
    public String code;
    public String name;
    public String abbreviation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}
