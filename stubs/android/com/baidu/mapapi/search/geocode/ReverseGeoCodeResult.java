// Stand-in for the Baidu search SDK's reverse-geocoding result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(List<PoiInfo> poiList) {
        this.poiList = poiList;
        if (poiList.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    /**
     * Here the address is the nearest listed place's (null if none), not one the SDK builds for
     * the queried point.
     */
    public String getAddress() { return poiList.isEmpty() ? null : poiList.get(0).getAddress(); }

    public List<PoiInfo> getPoiList() { return poiList; }
}
