package io.unico.sdk.capture;

public class ResultCamera {
    public int frameCount;
    public char flag;
    public int captureCount;
    public char mode;
    public int index;
    public int retries;
    public int status;
}
