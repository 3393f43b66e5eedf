package com.albelio.cloudmp.model.resp;

/**
 * Message template; selected is kept on the phone only.
 */
public class MsgEntity {

    public String id;
    public String topTemplate;
    public boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
