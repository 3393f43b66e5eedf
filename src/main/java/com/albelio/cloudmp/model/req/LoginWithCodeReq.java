/*
 * Pairs a mobile number with its SMS code; both are plain strings with no checks, and each stays
 * null until set.
 */
package com.albelio.cloudmp.model.req;

/**
 * Sign-in with an SMS code.
 */
public class LoginWithCodeReq {

    public String mobile;
    public String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
