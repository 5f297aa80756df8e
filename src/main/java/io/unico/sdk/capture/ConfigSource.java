/*
 * Supplies a ConfigSnapshot on demand through one read method.
 */
package io.unico.sdk.capture;

public interface ConfigSource {

    ConfigSnapshot readConfig();
}
