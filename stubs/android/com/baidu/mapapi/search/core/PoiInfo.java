// Stand-in for the Baidu search SDK's place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    /**
     * These fields are package-private here, while the SDK's PoiInfo exposes them as public
     * fields; code outside this package must use the getters.
     */
    String name, uid, address, province, city, area;
    LatLng location;
    int distance;

    public String getName() { return name; }

    public String getUid() { return uid; }

    public String getAddress() { return address; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getArea() { return area; }

    public LatLng getLocation() { return location; }

    public int getDistance() { return distance; }
}
