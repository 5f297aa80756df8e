package io.unico.sdk.capture;

/**
 * Adds no members and only fixes Callback's type arguments to SuccessResult and Object.
 */
public interface LocaleTypes extends Callback<SuccessResult, Object> {
}
