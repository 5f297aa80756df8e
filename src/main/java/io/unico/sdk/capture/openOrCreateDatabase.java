/*
 * Fixes the createDeviceProtectedStorageContext type parameter to getColor, adding no members.
 */
package io.unico.sdk.capture;

public interface openOrCreateDatabase extends createDeviceProtectedStorageContext<getColor> {}
