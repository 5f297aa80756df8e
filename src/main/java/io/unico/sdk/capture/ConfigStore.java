/*
 * Key-value contract that stores untyped Object values under String keys.
 */
package io.unico.sdk.capture;

public interface ConfigStore {

  void put(String key, Object value);

  Object get(String key);
}
