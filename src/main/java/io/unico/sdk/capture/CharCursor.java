package io.unico.sdk.capture;

public class CharCursor {
    public int position;
    public int limit;
    public char separator;
    public char charValue;
}
