/*
 * Holds lat and lon strings plus address and localOrList strings, all behind plain getters and
 * setters.
 */
package com.example.doctorhousekeeper.bean;

public class LocationInfoBean {

    /**
     * The coordinates are text here, so any numeric use requires the reader to parse them.
     */
    private String lat;
    private String lon;
    private String address;
    private String localOrList;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocalOrList() {
        return localOrList;
    }

    public void setLocalOrList(String localOrList) {
        this.localOrList = localOrList;
    }
}
