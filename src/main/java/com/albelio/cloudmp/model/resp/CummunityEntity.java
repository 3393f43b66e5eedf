/*
 * Holds one area with an int id, a name and address, its province, city and county as id and name
 * pairs, a coordinate pair and a selection flag. Numbers default to 0 and strings to null, so a
 * missing location shows as latitude 0, longitude 0 rather than as absent.
 */
package com.albelio.cloudmp.model.resp;

/**
 * Community (residential area) of a clue; select is kept on the phone only.
 */
public class CummunityEntity {

    public int id;
    public String name;
    public String address;
    /**
     * Each region level keeps its id and name side by side; nothing here checks that they match.
     */
    public String proviceId;
    public String proviceName;
    public String cityId;
    public String cityName;
    public String countyId;
    public String countyName;
    /**
     * Coordinates are doubles, latitude then longitude; no range check is made, so values outside
     * -90 to 90 or -180 to 180 are kept as given.
     */
    public double latitude;
    public double longitude;
    /**
     * Set by the app per item; flags on other items are left alone.
     */
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
