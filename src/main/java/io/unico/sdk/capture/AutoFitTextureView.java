package io.unico.sdk.capture;

public class AutoFitTextureView {
    public int shift;
    public int position;
    public int subKey;
    // the string decoders that use one of these as their loop state read and write this too
    public int onUserClosedCameraManually;
    public int index;
}
