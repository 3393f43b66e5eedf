/*
 * Holds the parameters of a send-code request as a mutable bean whose getters and setters read and
 * write the same public fields, so callers may use either route.
 */
package com.albelio.cloudmp.model.req;

public class SendcodeReq {
    /**
     * Defaults of 4, 60 and 1 apply unless a setter or a direct assignment replaces them;
     * templateid stays 0 and both strings stay null when unset.
     */
    public int codeLen = 4;
    public String mobile;
    public int templateid;
    public int timeout = 60;
    public int validCount = 1;
    public String validate;

    public int getCodeLen() {
        return codeLen;
    }

    public String getMobile() {
        return mobile;
    }

    public int getTemplateid() {
        return templateid;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getValidCount() {
        return validCount;
    }

    public String getValidate() {
        return validate;
    }

    public void setCodeLen(int codeLen) {
        this.codeLen = codeLen;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTemplateid(int templateid) {
        this.templateid = templateid;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
