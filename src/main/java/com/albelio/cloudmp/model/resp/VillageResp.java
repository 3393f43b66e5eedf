/*
 * Holds one village search hit with its name, address and region ids and names, and turns a list
 * of hits into CummunityEntity rows through getData, which copies each field one to one.
 */
package com.albelio.cloudmp.model.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * Village (residential area) found by the village search.
 */
public class VillageResp {

    public int id;
    public String name;
    public String address;
    /**
     * Region fields come as id and name pairs for province, city and county, all text unlike the
     * int id.
     */
    public String proviceId;
    public String proviceName;
    public String cityId;
    public String cityName;
    public String countyId;
    public String countyName;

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

    /**
     * Turns the search result into community rows, in the same order.
     */
    public static List<CummunityEntity> getData(List<VillageResp> villages) {
        // Builds a new list on each call, so an empty input gives an empty list and callers may
        // change the result freely.
        List<CummunityEntity> entities = new ArrayList<>();
        // A null list makes the for-each throw NullPointerException, as does a null element at
        // item.getId().
        for (VillageResp item : villages) {
            // Each hit gets a fresh entity carrying the same nine fields, so rows line up index
            // for index with the hits, for example hit 0 becomes row 0.
            CummunityEntity entity = new CummunityEntity();
            // The id value is copied straight across; a hit whose id was never set yields a row
            // with id 0.
            entity.setId(item.getId());
            entity.setName(item.getName());
            entity.setAddress(item.getAddress());
            entity.setProviceId(item.getProviceId());
            entity.setProviceName(item.getProviceName());
            entity.setCityId(item.getCityId());
            entity.setCityName(item.getCityName());
            entity.setCountyId(item.getCountyId());
            entity.setCountyName(item.getCountyName());
            entities.add(entity);
        }
        return entities;
    }
}
