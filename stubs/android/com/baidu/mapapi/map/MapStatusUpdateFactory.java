// Stand-in for the Baidu map SDK's map move factory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) { return new MapStatusUpdate(status); }

    /** Centres on the bounds, zoomed so that their larger span fits the screen (zoom 4 to 21). */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds b) {
        double span = Math.max(b.northeast.latitude - b.southwest.latitude, b.northeast.longitude - b.southwest.longitude);
        float zoom = span <= 0 ? 21f : (float) Math.max(4, Math.min(21, Math.floor(Math.log(360 / span) / Math.log(2))));
        return new MapStatusUpdate(new MapStatus(b.getCenter(), zoom));
    }
}
