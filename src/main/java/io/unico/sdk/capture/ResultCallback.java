/*
 * Callback receiving either an error message or a result code with message.
 */
package io.unico.sdk.capture;

public interface ResultCallback<T> {
    void onError(String message);

    void onResult(Integer code, String message);
}
