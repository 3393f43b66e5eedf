/*
 * Holds one chat message as a type, text content and sender name. Equality covers all three
 * fields, so equal messages can be matched in collections.
 */
package com.albelio.cloudmp.bean;

public class TCChatEntity {

    public int type;
    public String content;
    public String grpSendName;

    public String getContent() {
        return content;
    }

    /**
     * Returns "" instead of null, so a caller may append the result directly.
     */
    public String getSenderName() {
        return grpSendName == null ? "" : grpSendName;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSenderName(String senderName) {
        this.grpSendName = senderName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TCChatEntity)) return false;
        TCChatEntity chatEntity = (TCChatEntity) obj;
        // Compares the raw field, not getSenderName, so a null sender and an empty sender are not
        // equal.
        return getType() == chatEntity.getType() && (grpSendName != null ? grpSendName.equals(chatEntity.grpSendName) : chatEntity.grpSendName == null) && (getContent() != null ? getContent().equals(chatEntity.getContent()) : chatEntity.getContent() == null);
    }

    @Override
    public int hashCode() {
        // For example, a null sender, null content and type 2 give 0, then 31*0+0 = 0, then 31*0+2
        // = 2.
        int result = grpSendName != null ? grpSendName.hashCode(): 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode(): 0);
        result = 31 * result + getType();
        return result;
    }
}
