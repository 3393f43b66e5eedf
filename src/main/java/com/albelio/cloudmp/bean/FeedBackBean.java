/*
 * Holds one feedback record decoded by Gson, with plain getters and setters and no logic of its
 * own.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

public class FeedBackBean {

    @SerializedName("describe")
    public String describe;
    /**
     * id is the only numeric field; a JSON value that cannot be read as an int makes Gson throw.
     */
    @SerializedName("id")
    public int id;
    /**
     * isFirst, isRead, isPic and status are strings rather than booleans or ints, so callers
     * compare them as text, as FeedBackDetailBean does with its isPic codes.
     */
    @SerializedName("isFirst")
    public String isFirst;
    @SerializedName("isRead")
    public String isRead;
    @SerializedName("content")
    public String content;
    @SerializedName("operationId")
    public String operationId;
    @SerializedName("operationName")
    public String operationName;
    /**
     * Held as the raw string received; nothing here parses it as a time.
     */
    @SerializedName("operationTime")
    public String operationTime;
    @SerializedName("source")
    public String source;
    @SerializedName("status")
    public String status;
    @SerializedName("isPic")
    public String isPic;

    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public String getIsFirst() {
        return isFirst;
    }
    public String getIsPic() {
        return isPic;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public void setIsPic(String isPic) {
        this.isPic = isPic;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
