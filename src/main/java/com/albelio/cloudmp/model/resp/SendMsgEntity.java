/*
 * Holds template text parts, a toPhone and several identifier fields, with getters and setters
 * that pass each value through unchanged.
 */
package com.albelio.cloudmp.model.resp;

public class SendMsgEntity {


    /**
     * bottomTemplate, code, name and ruleId are typed Object, so they hold whatever runtime type
     * was assigned, such as a string, number, map or list. Callers must check the type before
     * casting.
     */
    public Object bottomTemplate;
    public Object code;
    public String contentTemplate;
    public Object name;
    public Object ruleId;
    /**
     * templateId is a primitive int, so it reads 0 when unset, while the String fields stay null.
     */
    public int templateId;
    public String toPhone;
    public String topTemplate;

    public Object getBottomTemplate() {
        return bottomTemplate;
    }

    public Object getCode() {
        return code;
    }

    public String getContentTemplate() {
        return contentTemplate;
    }

    public Object getName() {
        return name;
    }

    public Object getRuleId() {
        return ruleId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getToPhone() {
        return toPhone;
    }

    public String getTopTemplate() {
        return topTemplate;
    }

    public void setBottomTemplate(Object bottomTemplate) {
        this.bottomTemplate = bottomTemplate;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setContentTemplate(String contentTemplate) {
        this.contentTemplate = contentTemplate;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setRuleId(Object ruleId) {
        this.ruleId = ruleId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public void setTopTemplate(String topTemplate) {
        this.topTemplate = topTemplate;
    }
}
