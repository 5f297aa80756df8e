// Stand-in for React Native's bridge Promise: settles the JS promise of a native method.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(Throwable throwable);

    void reject(String message);
}
