/*
 * Draws charging-pile and repair-shop points as markers on a BaiduMap and frames the camera around
 * them. setData takes the point list out of a ChargingPileBean. addToMap adds one marker per
 * point, with the point in its extra info, and keeps each returned Overlay; removeFromMap removes
 * exactly those markers. zoomToSpan reads the same list to choose a centre and zoom. Call setData
 * first, because before it addToMap and zoomToSpan work on the empty initial list and do nothing.
 */
package com.ys.yxnewenergy.weight;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.ChargingPileBean;

import java.util.ArrayList;
import java.util.List;

/** One marker per charging pile / repair shop; each marker's extra info holds its ListBean under "bean". */
public class ChargeingPileOverlay {

    private final BaiduMap map;
    /**
     * Holds the markers this object added, so removeFromMap takes off only those and not other
     * overlays on the map.
     */
    private final List<Overlay> overlays = new ArrayList<>();
    /**
     * Starts empty, so addToMap and zoomToSpan are no-ops until setData is called.
     */
    private List<ChargingPileBean.DataBean.ListBean> list = new ArrayList<>();

    /** position: 1 charging piles, 2 repair shops (same markers). */
    public ChargeingPileOverlay(BaiduMap map, int position) {
        this.map = map;
    }

    public void setData(ChargingPileBean bean) {
        // Replaces the list but leaves markers already on the map in place; they stay until
        // removeFromMap.
        list = bean.getData().getList();
    }

    public void addToMap() {
        for (ChargingPileBean.DataBean.ListBean item : list) {
            Bundle extra = new Bundle();
            extra.putParcelable("bean", item);
            // getLog supplies the longitude of the marker position.
            overlays.add(map.addOverlay(new MarkerOptions()
                    .position(new LatLng(item.getLat(), item.getLog()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mapunsel))
                    .extraInfo(extra)));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) overlay.remove();
        overlays.clear();
    }

    /** Centres the map on the points and the user's position, zoomed to fit them. */
    public void zoomToSpan(double myLat, double myLon) {
        // With no points the camera is left as it is, even though the user's position is known.
        if (list.isEmpty()) return;
        // The box starts at the user's position, so the user is always inside the framed area.
        double minLat = myLat, maxLat = myLat, minLon = myLon, maxLon = myLon;
        for (ChargingPileBean.DataBean.ListBean item : list) {
            minLat = Math.min(minLat, item.getLat());
            maxLat = Math.max(maxLat, item.getLat());
            minLon = Math.min(minLon, item.getLog());
            maxLon = Math.max(maxLon, item.getLog());
        }
        // Floored at 1e-4 degrees, so a single point, or points that sit on the user, never make
        // the log below divide by zero.
        double span = Math.max(Math.max(maxLat - minLat, maxLon - minLon), 1e-4);
        // zoom = floor(log2(300 / span)) clamped to 3..18. For example, a span of 0.1 degrees
        // gives log2(3000) ≈ 11.55, so zoom 11; a span of 1e-4 gives about 21.5, clamped to 18.
        float zoom = (float) Math.max(3, Math.min(18, Math.floor(Math.log(300 / span) / Math.log(2))));
        MapStatus status = new MapStatus.Builder()
                .target(new LatLng((minLat + maxLat) / 2, (minLon + maxLon) / 2)).zoom(zoom).build();
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }
}
