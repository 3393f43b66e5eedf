/*
 * Holds five string fields: pushUrl, title, roomId, streamId and streamName. The getters return
 * them as stored with no null defaults, so any of them may come back null, and callers must check,
 * for example, pushUrl before using it.
 */
package com.albelio.cloudmp.model.resp;

public class StartLiveResp {

    public String pushUrl;
    public String title;
    public String roomId;
    public String streamId;
    public String streamName;

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getTitle() {
        return title;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
