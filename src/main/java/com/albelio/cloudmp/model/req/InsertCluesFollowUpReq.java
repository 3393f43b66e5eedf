/*
 * Collects one follow-up entry: text, time, address, pictures, action, source id, title and type,
 * all as Strings apart from a list of picture Strings. Fields are public and the accessors only
 * read or assign them, with no parsing of followDate and no checking of any value.
 */
package com.albelio.cloudmp.model.req;

import java.util.List;

public class InsertCluesFollowUpReq {
    /**
     * 跟进服务内容
     */
    public String         contentText;
    /**
     * decorateProgres is the only field here without a descriptive note; like the others it starts
     * null and is stored as given.
     */
    public String         decorateProgres;
    /**
     * 跟进服务时间
     */
    public String         followDate;
    /**
     * 跟进时地址
     */
    public String         address;
    /**
     * 营销图片
     */
    public List<String>   pictureMarketingList;
    /**
     * 服务行为
     */
    public String         serviceAction;
    /**
     * 线索id
     */
    public String         sourceId;
    /**
     * 标题
     */
    public String         title;
    /**
     * 线索类型
     */
    public String         type;

    public String getAddress() {
        return address;
    }

    public String getContentText() {
        return contentText;
    }

    public String getDecorateProgres() {
        return decorateProgres;
    }

    public String getFollowDate() {
        return followDate;
    }

    /**
     * Unlike AddOrEditKitchenCheckReq, whose pictureMarketingList holds PictureMarketingListEntity
     * objects, this list holds plain Strings; the getter returns the stored list itself, not a
     * copy.
     */
    public List<String> getPictureMarketingList() {
        return pictureMarketingList;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setDecorateProgres(String decorateProgres) {
        this.decorateProgres = decorateProgres;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    /**
     * Stores the caller's list reference; passing null leaves the field null, not an empty list.
     */
    public void setPictureMarketingList(List<String> pictureMarketingList) {
        this.pictureMarketingList = pictureMarketingList;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
