/*
 * Plain data object for a message template with its id and text.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Message template; selected is kept on the phone only.
 */
public class MsgEntity {

    public String templateId;
    public String topTemplate;
    /**
     * Defaults to false; nothing here clears other templates' flags, so keeping a single choice is
     * up to the caller.
     */
    public boolean selected;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTopTemplate() {
        return topTemplate;
    }

    public void setTopTemplate(String topTemplate) {
        this.topTemplate = topTemplate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
