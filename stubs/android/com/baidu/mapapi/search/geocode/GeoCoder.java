// Stand-in for the Baidu search SDK's geocoder: answers from the places table (stubs/android/
// baidu-places.json), posting the result to the main looper as the SDK's callbacks arrive.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    /** The places within the radius, nearest first; the address is the nearest one's. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener l = listener;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(Places.near(option.location, option.radius, option.pageSize));
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onGetReverseGeoCodeResult(result));
        }
        return true;
    }

    /** Releases the search and its listener. */
    public void destroy() { listener = null; }
}
