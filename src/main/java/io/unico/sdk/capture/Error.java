package io.unico.sdk.capture;

public class Error {
    public int errorCode;
    public int errorSubcode;
    // the string decoders that use one of these as their loop state read and write these too
    public int index;
    public int length;
    public int position;
}
