/*
 * Describes one place returned by the quick order search by its id, title, address and category.
 * Two nested value types complete it: Location holds latitude and longitude, and AdInfo holds the
 * administrative region. The outer bean holds one of each by reference, and every field is public
 * with a plain getter and setter.
 */
package com.albelio.cloudmp.bean;

/**
 * Community (map place) found by the quick order search.
 */
public class OrderQuickCommunityBean {

    public String id;
    public String title;
    public String address;
    public String category;
    /**
     * Null until set, so reading lat or lng through getLocation needs a null check first.
     */
    public Location location;
    public AdInfo adInfo;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public static class Location {

        /**
         * Latitude and longitude as doubles; both default to 0.0, which is also a valid
         * coordinate, so an unset Location cannot be told apart from one really at that point.
         */
        public double lat;
        public double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    public static class AdInfo {

        /**
         * A numeric region code kept as an int beside the province, city and district names; it
         * defaults to 0 when not set.
         */
        public int adcode;
        public String province;
        public String city;
        public String district;

        public int getAdcode() {
            return adcode;
        }

        public void setAdcode(int adcode) {
            this.adcode = adcode;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
