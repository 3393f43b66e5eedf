/*
 * Groups one token response into three parts: a request id, an assumed role user and a set of
 * credentials, each nested object being its own static class. All values are Strings, and the
 * expiration is not parsed here, so the caller must decide whether the credentials are still
 * valid. The nested objects are null until set, so getCredentials().getAccessKeyId() throws if
 * credentials was never filled.
 */
package com.albelio.cloudmp.bean;

public class StsAccessTokenBean {


    public AssumedRoleUserBean assumedRoleUser;
    public CredentialsBean credentials;
    public String requestId;

    public AssumedRoleUserBean getAssumedRoleUser() {
        return assumedRoleUser;
    }

    public CredentialsBean getCredentials() {
        return credentials;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAssumedRoleUser(AssumedRoleUserBean assumedRoleUser) {
        this.assumedRoleUser = assumedRoleUser;
    }

    public void setCredentials(CredentialsBean credentials) {
        this.credentials = credentials;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It holds only two
     * strings.
     */
    public static class AssumedRoleUserBean {

        public String arn;
        public String assumedRoleId;

        public String getArn() {
            return arn;
        }

        public String getAssumedRoleId() {
            return assumedRoleId;
        }

        public void setArn(String arn) {
            this.arn = arn;
        }

        public void setAssumedRoleId(String assumedRoleId) {
            this.assumedRoleId = assumedRoleId;
        }
    }

    /**
     * Keeps the four values together. Replacing one without the others leaves a mix of values from
     * different responses.
     */
    public static class CredentialsBean {

        public String accessKeyId;
        public String accessKeySecret;
        public String expiration;
        public String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
