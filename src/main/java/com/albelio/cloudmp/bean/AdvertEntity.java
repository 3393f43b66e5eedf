/*
 * Holds three strings for an advert as public fields; each getter returns its field as is and each
 * setter overwrites it, so unset fields read as null.
 */
package com.albelio.cloudmp.bean;

/**
 * Advert picture of the home and start screens.
 */
public class AdvertEntity {

    public String id;
    public String pictureUrl;
    public String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
