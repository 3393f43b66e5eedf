/*
 * Receives a token reply whose JSON keys use snake case, mapping each key to a camelCase field
 * through Gson's SerializedName annotation. It holds an access token and a refresh token, each
 * with its own lifetime, plus scope, type and session values; getters and setters only read and
 * write the fields.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

public class LoginResp {
    /**
     * The annotation value is the exact JSON key, so renaming the Java field is harmless but
     * changing this string breaks the mapping.
     */
    @SerializedName(value = "access_token")
    public String accessToken;
    @SerializedName(value = "expires_in")
    public int expiresIn;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, and callers must check
     * its type before casting.
     */
    @SerializedName(value = "id_token")
    public Object idToken;
    /**
     * The hyphenated key cannot be a Java identifier, so this annotation is the only way to bind
     * it.
     */
    @SerializedName(value = "not-before-policy")
    public int notbeforepolicy;
    @SerializedName(value = "refresh_expires_in")
    public int refreshExpiresIn;
    @SerializedName(value = "refresh_token")
    public String refreshToken;
    @SerializedName(value = "scope")
    public String scope;
    @SerializedName(value = "session_state")
    public String sessionState;
    @SerializedName(value = "token_type")
    public String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Stays 0 when the key is absent, so a zero lifetime may mean missing.
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    public Object getIdToken() {
        return idToken;
    }

    public int getNotbeforepolicy() {
        return notbeforepolicy;
    }

    public int getRefreshExpiresIn() {
        return refreshExpiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getSessionState() {
        return sessionState;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIdToken(Object idToken) {
        this.idToken = idToken;
    }

    public void setNotbeforepolicy(int notbeforepolicy) {
        this.notbeforepolicy = notbeforepolicy;
    }

    public void setRefreshExpiresIn(int refreshExpiresIn) {
        this.refreshExpiresIn = refreshExpiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSessionState(String sessionState) {
        this.sessionState = sessionState;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
