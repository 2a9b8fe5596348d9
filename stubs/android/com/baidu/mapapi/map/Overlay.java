// Stand-in for the Baidu map SDK's map overlay.
package com.baidu.mapapi.map;

public abstract class Overlay {
    private final BaiduMap map;

    Overlay(BaiduMap map) { this.map = map; }

    BaiduMap map() { return map; }

    public void remove() {
        map.markers.remove(this);
        map.changed();
    }
}
