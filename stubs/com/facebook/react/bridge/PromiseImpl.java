// Stand-in for React Native's PromiseImpl: hands the value, or a {code, message} map, to the JS side's callbacks.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private final Callback resolve;
    private final Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        resolve.invoke(value);
    }

    @Override
    public void reject(String code, String message) {
        WritableMap error = Arguments.createMap();
        error.putString("code", code);
        error.putString("message", message);
        reject.invoke(error);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, throwable.getMessage());
    }

    @Override
    public void reject(Throwable throwable) {
        reject("EUNSPECIFIED", throwable.getMessage());
    }

    @Override
    public void reject(String message) {
        reject("EUNSPECIFIED", message);
    }
}
