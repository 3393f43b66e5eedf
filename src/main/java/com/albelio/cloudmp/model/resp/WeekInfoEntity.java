/*
 * Holds one schedule entry: an id, a date type, a comma-separated date value, a display name,
 * start and end times of day, and a year. It implements Android's Parcelable so it can be passed
 * between screens in a Bundle. writeToParcel and the Parcel constructor work as a pair and must
 * handle the same fields in the same order. CREATOR is the hook the platform calls to rebuild an
 * instance from the parcel.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  Des  ：卡片可见时间
 */

public class WeekInfoEntity implements Parcelable {

    /**
     * id : 1
     * dateType : 1
     * dateValue : 1,2,3
     * weeklyShowName : 周一
     * startTime : 00:00:00
     * endTime : 23:59:59
     */

    public int id;
    public int dateType;
    /**
     * dateValue is kept as raw comma-separated text, for example "1,2,3", and is not split here.
     */
    public String dateValue;
    public String weeklyShowName;
    /**
     * startTime and endTime are time-of-day strings such as "00:00:00" and "23:59:59". This class
     * does not compare or parse them.
     */
    public String startTime;
    public String endTime;
    /**
     * yearNum does not appear in the sample and stays 0 unless set, but it is still written to and
     * read from the parcel.
     */
    public int yearNum;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, int, four strings,
     * int. Reordering one side without the other shifts every later value, so yearNum, for
     * example, would pick up the wrong data.
     */
    public WeekInfoEntity(Parcel in) {
        id = in.readInt();
        dateType = in.readInt();
        dateValue = in.readString();
        weeklyShowName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        yearNum = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field when unparcelling. Without it, reading the object
     * back from a Bundle fails with an exception.
     */
    public static final Creator<WeekInfoEntity> CREATOR = new Creator<WeekInfoEntity>() {
        @Override
        public WeekInfoEntity createFromParcel(Parcel in) {
            return new WeekInfoEntity(in);
        }

        @Override
        public WeekInfoEntity[] newArray(int size) {
            // Returns an array of the given size filled with nulls, used when a typed array is
            // unparcelled.
            return new WeekInfoEntity[size];
        }
    };

    /**
     * No-argument constructor for building an instance directly or through a reflection-based
     * mapper. It leaves the ints at 0 and the Strings null.
     */
    public WeekInfoEntity() {
    }

    public int getDateType() {
        return dateType;
    }

    public String getDateValue() {
        return dateValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getWeeklyShowName() {
        return weeklyShowName;
    }

    public int getYearNum() {
        return yearNum;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWeeklyShowName(String weeklyShowName) {
        this.weeklyShowName = weeklyShowName;
    }

    public void setYearNum(int yearNum) {
        this.yearNum = yearNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that needs special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeInt(id);
        dest.writeInt(dateType);
        dest.writeString(dateValue);
        dest.writeString(weeklyShowName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(yearNum);
    }
}
