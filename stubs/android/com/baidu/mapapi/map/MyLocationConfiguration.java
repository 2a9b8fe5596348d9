// Stand-in for the Baidu map SDK's my-location display settings.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    final BitmapDescriptor customMarker;

    /** The app passes none (null); the stand-in draws only the custom marker. */
    public enum LocationMode { }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.customMarker = customMarker;
    }
}
