package com.albelio.cloudmp.model.req;

/**
 * Sign-in with a one-click login token.
 */
public class TokenReq {

    public String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
