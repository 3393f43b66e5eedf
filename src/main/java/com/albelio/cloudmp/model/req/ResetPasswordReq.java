/*
 * Holds the current and the new password as plain strings; nothing here compares them or checks
 * their length, so equal or empty values pass through as given.
 */
package com.albelio.cloudmp.model.req;

/**
 * Request to change the password of the signed-in user.
 */
public class ResetPasswordReq {

    public String oldPassword;
    public String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
