// Stand-in for the Baidu map SDK's overlay description (markers only).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
