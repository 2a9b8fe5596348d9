// Stand-in for the Baidu map SDK's tapped map label (the stand-in draws none).
package com.baidu.mapapi.map;

public final class MapPoi {
}
