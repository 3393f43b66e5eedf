/*
 * Pairs a code with a display name for a rule option; both are public fields with plain getters
 * and setters.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Rule (application) option.
 */
public class RuleInfoEntity {

    public String code;
    public String name;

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
}
