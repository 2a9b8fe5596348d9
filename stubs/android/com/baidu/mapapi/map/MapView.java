// Stand-in for the Baidu map SDK's map view (a native renderer): a plain view that keeps its BaiduMap
// and draws its markers and the user's position (Web Mercator around the map status).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE9EEE6);
        setWillNotDraw(false);
        map.view = this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationConfiguration config = map.getMyLocationConfiguration();
        MyLocationData me = map.getMyLocationData();
        if (config != null && config.customMarker != null && me != null) {
            drawIcon(canvas, config.customMarker.getResId(), new LatLng(me.latitude, me.longitude));
        }
        for (Marker m : map.getMarkers()) {
            drawIcon(canvas, m.getIcon().getResId(), m.getPosition());
        }
    }

    /** The icon stands on the point: centred across, its bottom at the point. */
    private void drawIcon(Canvas canvas, int resId, LatLng point) {
        MapStatus status = map.getMapStatus();
        double world = 256 * Math.pow(2, status.zoom) * getResources().getDisplayMetrics().density;
        float x = (float) (getWidth() / 2.0 + (point.longitude - status.target.longitude) / 360 * world);
        float y = (float) (getHeight() / 2.0 - (mercator(point.latitude) - mercator(status.target.latitude)) / (2 * Math.PI) * world);
        Drawable icon = getResources().getDrawable(resId, null);
        int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
        icon.setBounds(Math.round(x - w / 2f), Math.round(y - h), Math.round(x + w / 2f), Math.round(y));
        icon.draw(canvas);
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    public BaiduMap getMap() { return map; }

    public void showZoomControls(boolean show) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }
}
