// Stand-in for Huawei HMS location Geofence (not served by a registry): a round area with an id.
package com.huawei.hms.location;

public class Geofence {
    public final String uniqueId;
    public final double latitude, longitude;
    public final float radius;

    Geofence(String uniqueId, double latitude, double longitude, float radius) {
        this.uniqueId = uniqueId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public static class Builder {
        private String uniqueId;
        private double latitude, longitude;
        private float radius;

        public Builder setUniqueId(String uniqueId) { this.uniqueId = uniqueId; return this; }
        public Builder setRoundArea(double latitude, double longitude, float radius) {
            this.latitude = latitude; this.longitude = longitude; this.radius = radius; return this;
        }
        public Builder setValidContinueTime(long millis) { return this; }
        public Builder setConversions(int conversions) { return this; }
        public Geofence build() { return new Geofence(uniqueId, latitude, longitude, radius); }
    }
}
