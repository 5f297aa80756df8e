/*
 * Empty interface; implementing it adds no methods or behavior.
 */
package io.unico.sdk.capture;

public interface Disposable {
}
