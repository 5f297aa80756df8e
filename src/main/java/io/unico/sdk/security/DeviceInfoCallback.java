package io.unico.sdk.security;

/**
 * A module of the security registry: register() puts its factories into SecurityCallback.
 */
public interface DeviceInfoCallback {
    void register();
}
