package io.unico.sdk.capture;

public interface ConfigSource {

    RawConfig getConfig();
}
