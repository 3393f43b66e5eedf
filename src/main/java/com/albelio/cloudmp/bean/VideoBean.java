/*
 * Holds four capitalized text fields that describe a video upload, with plain getters and setters.
 */
package com.albelio.cloudmp.bean;

/**
 * 视频上传数据bean对象
 */
public class VideoBean {

    /**
     * Field names start with a capital letter, so setters can assign them without this, since Java
     * is case-sensitive. A mapping by name sees these exact keys.
     */
    public String RequestId;
    public String UploadAddress;
    public String UploadAuth;
    public String VideoId;

    public String getRequestId() {
        return RequestId;
    }

    public String getUploadAddress() {
        return UploadAddress;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setUploadAddress(String uploadAddress) {
        UploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        UploadAuth = uploadAuth;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }
}
