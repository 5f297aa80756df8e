/*
 * A callback pair: onSuccess carries a ScrollbarResult, and onFailure carries no data.
 */
package io.unico.sdk.capture;

public interface ScrollbarCallback {

    void onSuccess(ScrollbarResult result);

    void onFailure();
}
