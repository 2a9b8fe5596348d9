// Stand-in for the Baidu map SDK's marker image: keeps the drawable resource id.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) { this.resId = resId; }

    public int getResId() { return resId; }
}
