/*
 * Fixes Converter's type arguments to CaptureData input and Object output, and adds no members.
 */
package io.unico.sdk.capture;

public interface ContextBridge extends Converter<CaptureData, Object> {

}
