/*
 * Holds one subscription record as the server returns it, in public fields that a caller or JSON
 * mapper can fill directly or through the matching getters and setters. Both paths read and write
 * the same fields, so there is no hidden state, validation or conversion, and dates stay as the
 * text that was sent. Implementing Serializable lets an instance be passed whole between
 * components, because every field is a String or an int and needs no special handling.
 */
package com.albelio.cloudmp.model.resp;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies a no-argument one. A new instance starts with 0 in
 * each int and null in each String until it is filled.
 */
public class SubscribeResp implements Serializable{

        /**
         * id: 1
         * appInfoId: 1
         * siteId: 1
         * title: 直播消息
         * liveStartDate: 2018-11-12 00:00:00
         * liveEndDate: 2018-11-13 00:00:00
         * masterUserId: 194
         * storeId: BJA
         * state: 1
         * createdDate: 2018-11-06 14:53:34
         * createdBy: 1
         * modifiedDate: 2018-11-06 14:53:37
         * modifiedBy: 1
         * isDeleted: 0
         */

        public int id;
        /**
         * Numeric keys stay ints, so a missing value reads as 0, and that cannot be told apart
         * from a real 0.
         */
        public int appInfoId;
        public int siteId;
        public String title;
        public String logo;
        /**
         * Date fields hold text such as "2018-11-12 00:00:00". Comparing two such strings
         * lexically matches time order only while every value uses this same zero-padded pattern.
         */
        public String liveStartDate;
        public String liveEndDate;
        /**
         * masterUserId is kept as text (194 in the sample). Compare it with equals, not ==, and
         * parse it with Integer.parseInt before doing any arithmetic.
         */
        public String masterUserId;
        public String masterUserName;
        public String mobile;
        public String storeId;
        public String storeName;
        /**
         * noticeCount does not appear in the sample and stays at its default 0 unless set.
         */
        public int noticeCount;
        /**
         * state and isDeleted are numeric codes (1 and 0 in the sample). This class does not
         * interpret them; the code that reads them decides what they mean.
         */
        public int state;
        public String createdDate;
        public String createdBy;
        public String modifiedDate;
        public String modifiedBy;
        public int isDeleted;
        /**
         * locationAddress does not appear in the sample. Like logo, storeName, masterUserName and
         * mobile, it stays null unless set.
         */
        public String locationAddress;


        /**
         * The accessors below only return or assign the field of the same name, with no copy or
         * check. Calling them is the same as touching the public fields.
         */
        public int getAppInfoId() {
            return appInfoId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getLiveEndDate() {
            return liveEndDate;
        }

        public String getLiveStartDate() {
            return liveStartDate;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public String getLogo() {
            return logo;
        }

        public String getMasterUserId() {
            return masterUserId;
        }

        public String getMasterUserName() {
            return masterUserName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public int getSiteId() {
            return siteId;
        }

        public int getState() {
            return state;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTitle() {
            return title;
        }

        public void setAppInfoId(int appInfoId) {
            this.appInfoId = appInfoId;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setLiveEndDate(String liveEndDate) {
            this.liveEndDate = liveEndDate;
        }

        public void setLiveStartDate(String liveStartDate) {
            this.liveStartDate = liveStartDate;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMasterUserId(String masterUserId) {
            this.masterUserId = masterUserId;
        }

        public void setMasterUserName(String masterUserName) {
            this.masterUserName = masterUserName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setModifiedBy(String modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public void setModifiedDate(String modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
