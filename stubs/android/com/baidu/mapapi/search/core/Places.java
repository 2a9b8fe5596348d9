// Part of the Baidu search stand-in (no SDK counterpart): the table of places that GeoCoder and
// PoiSearch answer from, /baidu-places.json on the class path (stubs/android/baidu-places.json).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    private static Row[] rows;

    private static class Row {
        String name, address, province, city, area;
        double lat, lon;
    }

    private static synchronized Row[] rows() {
        if (rows == null) {
            rows = new Gson().fromJson(new InputStreamReader(Places.class.getResourceAsStream("/baidu-places.json"),
                    StandardCharsets.UTF_8), Row[].class);
        }
        return rows;
    }

    private static PoiInfo info(int i, Row r) {
        PoiInfo p = new PoiInfo();
        p.uid = "place" + i;
        p.name = r.name;
        p.address = r.address;
        p.province = r.province;
        p.city = r.city;
        p.area = r.area;
        p.location = new LatLng(r.lat, r.lon);
        return p;
    }

    /** Places within radius metres of the point, nearest first, at most max of them. */
    public static List<PoiInfo> near(LatLng point, int radius, int max) {
        List<PoiInfo> found = new ArrayList<>();
        Row[] all = rows();
        for (int i = 0; i < all.length; i++) {
            PoiInfo p = info(i, all[i]);
            p.distance = (int) Math.round(DistanceUtil.getDistance(point, p.location));
            if (p.distance <= radius) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt(PoiInfo::getDistance));
        return found.subList(0, Math.min(max, found.size()));
    }

    /** Places of the city whose name or address contains the keyword: page pageNum of pageCapacity. */
    public static List<PoiInfo> inCity(String city, String keyword, int pageCapacity, int pageNum) {
        List<PoiInfo> found = new ArrayList<>();
        Row[] all = rows();
        for (int i = 0; i < all.length; i++) {
            Row r = all[i];
            if (r.city.equals(city) && (r.name.contains(keyword) || r.address.contains(keyword))) {
                found.add(info(i, r));
            }
        }
        int from = Math.min(found.size(), pageNum * pageCapacity);
        return found.subList(from, Math.min(found.size(), from + pageCapacity));
    }
}
