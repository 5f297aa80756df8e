package io.unico.sdk.capture;

public interface onProvideVirtualStructure extends getAutofillHints {}
