package io.unico.sdk.capture;

public class ErrorBio {
    public char bioMarker;
    public int bioCode;
    // the string decoders that use one of these as their loop state read and write these too
    public int index;
    public int position;
    public int cipherIndex;
    public char value;
    public int current;
    public int carry;
    public int nextKey;
    public int AcessoBioListener;
    public int onSystemChangedTypeCameraTimeoutFaceInference;
    public char keyChar;
    public char lastChar;
    public char currentChar;
    public char nextChar;
    public char resultChar;
    public char cipherChar;
}
