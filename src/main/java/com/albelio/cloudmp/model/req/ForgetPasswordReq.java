/*
 * Carries a mobile number, SMS code and new password as plain strings; nothing here checks or
 * trims them, so each stays null until its setter or public field is written.
 */
package com.albelio.cloudmp.model.req;

/**
 * Request to set a new password with an SMS code.
 */
public class ForgetPasswordReq {

    public String mobile;
    public String code;
    public String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
