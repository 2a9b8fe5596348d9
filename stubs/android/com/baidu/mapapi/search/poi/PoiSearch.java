// Stand-in for the Baidu search SDK's place search: answers from the places table (stubs/android/
// baidu-places.json), posting the result to the main looper as the SDK's callbacks arrive.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    /** The city's places whose name or address contains the keyword. */
    public boolean searchInCity(PoiCitySearchOption o) {
        final OnGetPoiSearchResultListener l = listener;
        final PoiResult result = new PoiResult(Places.inCity(o.city, o.keyword, o.pageCapacity, o.pageNum));
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onGetPoiResult(result));
        }
        return true;
    }

    /** Releases the search and its listener. */
    public void destroy() { listener = null; }
}
