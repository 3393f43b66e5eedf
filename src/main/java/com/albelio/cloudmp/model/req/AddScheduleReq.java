/*
 * Gathers the input for creating one schedule entry: title, time range, place, reminder, members
 * and pictures. Top-level values are Strings, including dates, coordinates and the all-day flag,
 * and no parsing happens here. Members and pictures are lists of the two nested classes, each
 * pairing an id or URL with a numeric sort value. All fields are public and the final-parameter
 * setters only assign, so filling through fields or through setters gives the same result.
 */
package com.albelio.cloudmp.model.req;

import java.util.List;

public class AddScheduleReq {
    public String activityId;
    public String address;                 //地址
    /**
     * The list reference is stored as given, not copied; an unset list is null rather than empty,
     * so code that iterates it must check first.
     */
    public List<ChargeUserList> chargeUserList;  //日程成员
    public String coverUrl;                //封面图片
    public String earlyRemind;             //提前提醒
    public String endDate;                 //结束时间
    public String isAllDay;                //是否全天
    /**
     * Coordinates are kept as text, so no numeric range is enforced and a missing coordinate stays
     * null rather than becoming zero.
     */
    public String latitude;                //纬度
    public String longitude;               //经度
    public String note;                    //备注内容
    public List<PicList> picList;                      //日程图片
    public String startDate;               //开始时间
    public String title;                  //日程标题
    public String type;                    //日程类型
    public String userCluesId;              //对应的线索id

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(final String activityId) {
        this.activityId = activityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public List<ChargeUserList> getChargeUserList() {
        return chargeUserList;
    }

    public void setChargeUserList(final List<ChargeUserList> chargeUserList) {
        this.chargeUserList = chargeUserList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(final String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getEarlyRemind() {
        return earlyRemind;
    }

    public void setEarlyRemind(final String earlyRemind) {
        this.earlyRemind = earlyRemind;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public String getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(final String isAllDay) {
        this.isAllDay = isAllDay;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(final String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(final String longitude) {
        this.longitude = longitude;
    }

    public String getNote() {
        return note;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public List<PicList> getPicList() {
        return picList;
    }

    public void setPicList(final List<PicList> picList) {
        this.picList = picList;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getUserCluesId() {
        return userCluesId;
    }

    public void setUserCluesId(final String userCluesId) {
        this.userCluesId = userCluesId;
    }

    /**
     * Each picture entry holds its URL and a sort value; sort is a primitive long, so an entry
     * whose order is never set gets 0 and ties with any other unset entry.
     */
    public static class PicList {
        public String coverUrl;
        public long sort;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(final String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public long getSort() {
            return sort;
        }

        public void setSort(final long sort) {
            this.sort = sort;
        }
    }

    public static class ChargeUserList {
        public String chargeUserId;
        public long chargeUserSort;
        /**
         * Leaves chargeUserId null and chargeUserSort 0 until the setters are called.
         */
        public ChargeUserList(){

        }

        /**
         * Sets only the member id; chargeUserSort stays 0, so members built this way all share the
         * same sort value unless setChargeUserSort is called afterwards.
         */
        public ChargeUserList(String id){
            chargeUserId = id;
        }

        public String getChargeUserId() {
            return chargeUserId;
        }

        public void setChargeUserId(final String chargeUserId) {
            this.chargeUserId = chargeUserId;
        }

        public long getChargeUserSort() {
            return chargeUserSort;
        }

        public void setChargeUserSort(final long chargeUserSort) {
            this.chargeUserSort = chargeUserSort;
        }
    }
}
