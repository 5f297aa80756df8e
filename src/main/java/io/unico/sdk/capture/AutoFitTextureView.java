package io.unico.sdk.capture;

public class AutoFitTextureView {
    public int shift;
    public int position;
}
