/*
 * Carries the result of a finished video upload, an id, a file name and a file URL, as strings to
 * whatever receives the event; nothing here checks that they are set.
 */
package com.albelio.cloudmp.bean;

/**
 * Event posted when a video upload has finished.
 */
public class UploadVodEvent {

    public String videoId;
    public String fileName;
    public String fileUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
