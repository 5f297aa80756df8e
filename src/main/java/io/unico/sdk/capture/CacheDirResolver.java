/*
 * Declares one method, resolve, mapping a CaptureData value to an untyped Object.
 */
package io.unico.sdk.capture;

public interface CacheDirResolver {
    Object resolve(CaptureData file);
}
