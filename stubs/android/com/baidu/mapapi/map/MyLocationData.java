// Stand-in for the Baidu map SDK's my-location data.
package com.baidu.mapapi.map;

public class MyLocationData {
    public final double latitude;
    public final double longitude;

    MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Accuracy and direction are taken and dropped: the stand-in draws neither. */
    public static class Builder {
        private double latitude, longitude;

        public Builder accuracy(float accuracy) { return this; }

        public Builder direction(float direction) { return this; }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() { return new MyLocationData(latitude, longitude); }
    }
}
