/*
 * Holds five string values that Gson reads from or writes to JSON. Each public field is bound to a
 * snake_case key by its annotation and can also be reached through a plain getter and setter.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 账户实体类
 */
public class AccountInfo {
    /**
     * The annotation value, not the field name, is the JSON key, so a field can be renamed safely
     * but changing a key string breaks the mapping. Keys absent from the JSON leave the field
     * null.
     */
    @SerializedName("given_name")
    public String givenName;
    @SerializedName("name")
    public String name;
    @SerializedName("preferred_username")
    public String preferredUsername;
    @SerializedName("sub")
    public String sub;
    @SerializedName("user_name")
    public String userName;

    public String getGivenName() {
        return this.givenName;
    }

    public String getName() {
        return this.name;
    }

    public String getPreferredUsername() {
        return this.preferredUsername;
    }

    public String getSub() {
        return this.sub;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferredUsername(String preferredUsername) {
        this.preferredUsername = preferredUsername;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
