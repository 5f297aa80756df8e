package io.unico.sdk.capture;

public class ErrorBio {
    public char bioMarker;
    public int bioCode;
}
