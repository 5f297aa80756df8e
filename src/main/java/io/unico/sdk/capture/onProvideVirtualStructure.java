package io.unico.sdk.capture;

public interface onProvideVirtualStructure<I, O> extends getAutofillHints<I, O> {}
