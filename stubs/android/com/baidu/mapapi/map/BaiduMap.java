// Stand-in for the Baidu map SDK's map controller: keeps the map status, markers, my-location data
// and listeners. clickMarker/clickMap let tests tap the map as a user would.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Marker> markers = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    android.view.View view;

    BaiduMap() { }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { myLocationConfiguration = configuration; }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        changed();
    }

    MyLocationData getMyLocationData() { return myLocationData; }

    MyLocationConfiguration getMyLocationConfiguration() { return myLocationEnabled ? myLocationConfiguration : null; }

    /** The map view redraws its markers and position. */
    void changed() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) { statusListener = l; }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public MapStatus getMapStatus() { return status; }

    /** Moves the map; the status-change listener hears of it only when the status really changes. */
    public void animateMapStatus(MapStatusUpdate update) {
        // The new status is applied at once, unlike the SDK, which animates the move. All four
        // listener callbacks run before this returns, and a status equal to the current one
        // changes nothing and notifies no one.
        MapStatus s = update.status;
        if (s.zoom == status.zoom && s.target.latitude == status.target.latitude
                && s.target.longitude == status.target.longitude) {
            return;
        }
        status = s;
        changed();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(s);
            statusListener.onMapStatusChangeStart(s, 3);
            statusListener.onMapStatusChange(s);
            statusListener.onMapStatusChangeFinish(s);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        // Accepts only MarkerOptions: other overlay options fail this cast, while the SDK also
        // draws polylines, circles and more.
        Marker m = ((MarkerOptions) options).create(this);
        markers.add(m);
        changed();
        return m;
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public void clickMap(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }
}
