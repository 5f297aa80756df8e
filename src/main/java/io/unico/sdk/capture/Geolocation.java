package io.unico.sdk.capture;

public class Geolocation {
    public int value;
    // the decoders keep their loop position in one of these names
    public int index;
    public int position;
    public int sessionIndex;
    public int onSystemClosedCameraTimeoutSession;
}
