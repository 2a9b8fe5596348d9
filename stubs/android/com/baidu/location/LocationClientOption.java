// Stand-in for the Baidu location SDK's options; only the scan span has an effect.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public enum LocationMode { Hight_Accuracy }

    public void setLocationMode(LocationMode mode) { }

    public void setOpenGps(boolean open) { }

    public void setIsNeedAddress(boolean need) { }

    public void setIsNeedLocationDescribe(boolean need) { }

    public void setCoorType(String type) { }

    public void setScanSpan(int ms) { scanSpan = ms; }

    public void setLocationNotify(boolean notify) { }

    public void setIgnoreKillProcess(boolean ignore) { }
}
