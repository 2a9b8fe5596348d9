/*
 * A candidate place for a map picker: name, address, Baidu LatLng coordinates and an int distance,
 * all fixed at construction. The one exception is the selection flag, which can be flipped through
 * setIssel.
 */
package com.ys.yxnewenergy.bean;

import com.baidu.mapapi.model.LatLng;

public class SelMapBean {
    private String name;
    private String address;
    private LatLng latLng;
    private boolean issel;
    private int distance;

    public SelMapBean(String name, String address, LatLng latLng, boolean issel, int distance, String uid, String province, String city, String area) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.issel = issel;
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public boolean isIssel() {
        return issel;
    }

    public void setIssel(boolean issel) {
        this.issel = issel;
    }

    public int getDistance() {
        return distance;
    }
}
