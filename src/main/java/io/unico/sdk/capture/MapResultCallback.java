/*
 * A ResultCallback whose result is a map keyed by String.
 */
package io.unico.sdk.capture;

import java.util.Map;

public interface MapResultCallback extends ResultCallback<Map<String, ? extends Object>> {
}
