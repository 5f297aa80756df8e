/*
 * Resolves a parameter map into one string result.
 */
package io.unico.sdk.capture;

import java.util.Map;

public interface ParamsResolver {
    String resolve(Map<Object, ? extends Object> params);
}
