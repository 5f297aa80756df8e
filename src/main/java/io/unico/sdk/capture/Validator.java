package io.unico.sdk.capture;

public interface Validator {

    boolean validate();
}
