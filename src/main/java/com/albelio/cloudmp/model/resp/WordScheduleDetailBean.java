/*
 * Holds one schedule item's details as Gson maps them from JSON. These are text fields for the
 * title, dates, address, coordinates, note, and repeat and reminder codes; int links to an
 * activity and a user clue; and a nested list of responsible users. Each field carries
 * @SerializedName with its JSON key, so a field can be renamed in Java without changing the key
 * Gson reads and writes. The accessors only get or set the field; nothing is parsed, sorted or
 * checked.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Des      ：<日程详情数据>
 */
public class WordScheduleDetailBean {

    /**
     * id : 138
     * title : 44
     * startDate : 2018-09-05 00:00:00
     * endDate : 2018-09-06 00:00:00
     * address : 44
     * note : 44
     * isAllDay : true
     * repeatSchedule : AD
     * earlyRemind : PT5M
     * chargeUserList : [{"chargeUserId":"PJ010538","chargeUserName":"a","chargeUserSort":1,"sourceId":138,"sourceTableName":"CloudMP_Common_Schedule_Charge"},{"chargeUserId":"PJ010539","chargeUserName":"b","chargeUserSort":2,"sourceId":138,"sourceTableName":"CloudMP_Common_Schedule_Charge"},{"chargeUserId":"PJ010542","chargeUserName":"e","chargeUserSort":3,"sourceId":138,"sourceTableName":"CloudMP_Common_Schedule_Charge"},{"chargeUserId":"PJ010534","chargeUserName":"测试","chargeUserSort":4,"sourceId":138,"sourceTableName":"CloudMP_Common_Schedule_Charge"}]
     * activityId : 0
     * userCluesId : 1013346
     * userCluesName : 2.接单维修师傅
     */

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    /**
     * startDate and endDate are text such as "2018-09-05 00:00:00". No date parsing happens here.
     */
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("address")
    public String address;
    /**
     * latitude and longitude are kept as strings and do not appear in the sample. They stay null
     * unless the JSON carries them, and they must be parsed before any distance math.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("note")
    public String note;
    /**
     * isAllDay is a String even though the sample sends true. Gson stores a JSON boolean as the
     * text "true", so callers compare with "true".equals(...) rather than using a boolean test.
     */
    @SerializedName("isAllDay")
    public String isAllDay;
    /**
     * repeatSchedule and earlyRemind hold short codes exactly as sent (AD and PT5M in the sample).
     * This class passes them through unchanged.
     */
    @SerializedName("repeatSchedule")
    public String repeatSchedule;
    @SerializedName("earlyRemind")
    public String earlyRemind;
    /**
     * activityId and userCluesId are ints. A missing key leaves them at 0, which is also the value
     * sent for activityId in the sample.
     */
    @SerializedName("activityId")
    public int activityId;
    @SerializedName("userCluesId")
    public int userCluesId;
    @SerializedName("userCluesName")
    public String userCluesName;
    @SerializedName("coverUrl")
    public String coverUrl;
    /**
     * Gson builds this list from the JSON array in the array's order, and the list is null when
     * the key is absent. The sample's chargeUserSort values 1 to 4 follow that order, but nothing
     * here sorts by them.
     */
    @SerializedName("chargeUserList")
    public List<ChargeUserListEntity> chargeUserList;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * id is a String although the sample shows the number 138. Gson's String adapter accepts a
     * JSON number and stores its text, so this returns "138".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(String isAllDay) {
        this.isAllDay = isAllDay;
    }

    public String getRepeatSchedule() {
        return repeatSchedule;
    }

    public void setRepeatSchedule(String repeatSchedule) {
        this.repeatSchedule = repeatSchedule;
    }

    public String getEarlyRemind() {
        return earlyRemind;
    }

    public void setEarlyRemind(String earlyRemind) {
        this.earlyRemind = earlyRemind;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getUserCluesId() {
        return userCluesId;
    }

    public void setUserCluesId(int userCluesId) {
        this.userCluesId = userCluesId;
    }

    public String getUserCluesName() {
        return userCluesName;
    }

    public void setUserCluesName(String userCluesName) {
        this.userCluesName = userCluesName;
    }

    public List<ChargeUserListEntity> getChargeUserList() {
        return chargeUserList;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list appear here.
     */
    public void setChargeUserList(List<ChargeUserListEntity> chargeUserList) {
        this.chargeUserList = chargeUserList;
    }

    /**
     * Declared static so it can be created without an enclosing WordScheduleDetailBean, which Gson
     * needs when it builds the list elements. There is one instance per entry in chargeUserList.
     */
    public static class ChargeUserListEntity {
        /**
         * chargeUserId : PJ010538
         * chargeUserName : a
         * chargeUserSort : 1
         * sourceId : 138
         * sourceTableName : CloudMP_Common_Schedule_Charge
         */

        @SerializedName("chargeUserId")
        public String chargeUserId;
        @SerializedName("chargeUserName")
        public String chargeUserName;
        /**
         * chargeUserSort gives the position (1 to 4 in the sample). sourceId repeats the parent id
         * 138 in the sample, but as an int while the parent id is a String, so comparing them
         * needs a conversion such as String.valueOf(sourceId).
         */
        @SerializedName("chargeUserSort")
        public int chargeUserSort;
        @SerializedName("sourceId")
        public int sourceId;
        /**
         * sourceTableName passes through as text; nothing here reads it.
         */
        @SerializedName("sourceTableName")
        public String sourceTableName;

        public String getChargeUserId() {
            return chargeUserId;
        }

        public void setChargeUserId(String chargeUserId) {
            this.chargeUserId = chargeUserId;
        }

        public String getChargeUserName() {
            return chargeUserName;
        }

        public void setChargeUserName(String chargeUserName) {
            this.chargeUserName = chargeUserName;
        }

        public int getChargeUserSort() {
            return chargeUserSort;
        }

        public void setChargeUserSort(int chargeUserSort) {
            this.chargeUserSort = chargeUserSort;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceTableName() {
            return sourceTableName;
        }

        public void setSourceTableName(String sourceTableName) {
            this.sourceTableName = sourceTableName;
        }
    }
}
