/*
 * Exposes a request's header map and its body as a string.
 */
package io.unico.sdk.capture;

import java.util.Map;

public interface RequestContent {
    Map<String, String> getHeaders();

    String getBody();
}
