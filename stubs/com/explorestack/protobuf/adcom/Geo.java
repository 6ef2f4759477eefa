// Stand-in for the ad SDK's protobuf message com.explorestack.protobuf.adcom.Geo: a plain value holder.
package com.explorestack.protobuf.adcom;

public final class Geo {
    public final double lat;
    public final double lon;

    public Geo(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
