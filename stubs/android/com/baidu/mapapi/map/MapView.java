// Stand-in for the Baidu map SDK's map view (a native renderer): a plain view that keeps its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE9EEE6);
    }

    public BaiduMap getMap() { return map; }

    public void showZoomControls(boolean show) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }
}
