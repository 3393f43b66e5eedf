/*
 * Holds one follow-up entry (title, text, date, address, progress note, screenshots and status
 * fields) for a list that shows two kinds of row. getItemType derives the row kind from genre
 * alone, so changing genre changes the type reported for that item. Fields with @SerializedName
 * use a JSON key spelled exactly like the field. Fields without it (auditStatus, methodDesc,
 * methodFlag) are matched by field name when Gson uses its default naming, so renaming any field
 * changes the key it reads.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class FollowEntity implements MultiItemEntity {

    /**
     * 跟进地址
     */
    @SerializedName("address")
    public String address;
    /**
     * 审核状态
     */
    public String auditStatus;
    @SerializedName("chargeUserName")
    public String chargeUserName;
    /**
     * 跟进记录文本
     */
    @SerializedName("contentText")
    public String contentText;
    /**
     * 跟进记录装潢进度
     */
    @SerializedName("decorateProgres")
    public String decorateProgres;
    /**
     * 跟进时间
     */
    @SerializedName("followDate")
    public String followDate;
    /**
     * 跟进记录类型
     */
    @SerializedName("genre")
    public String genre;
    public String methodDesc;
    public String methodFlag;
    /**
     * 跟进截图
     */
    @SerializedName("pictureMarketingList")
    public List<String> pictureMarketingList;
    @SerializedName("serviceAction")
    public String serviceAction;
    @SerializedName("sourceId")
    public String sourceId;
    /**
     * 跟进记录标题
     */
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;

    public String getAddress() {
        return address;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getChargeUserName() {
        return chargeUserName;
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

    public String getGenre() {
        return genre;
    }

    @Override
    public int getItemType() {
        // 0 when genre is empty or "1", otherwise 1
        if (StringUtils.isEmpty(genre)
                || "1".equals(genre)) {
            return 0;
        } else {
            // Any other non-empty genre, such as "2" or "3", lands here, so this method only ever
            // returns 0 or 1.
            return 1;
        }
    }

    public String getMethodDesc() {
        return methodDesc;
    }

    public String getMethodFlag() {
        return methodFlag;
    }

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

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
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

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setMethodDesc(String methodDesc) {
        this.methodDesc = methodDesc;
    }

    public void setMethodFlag(String methodFlag) {
        this.methodFlag = methodFlag;
    }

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
