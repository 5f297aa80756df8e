/*
 * Converts an AcessoBioConfigDataSource into a LocaleSetting in a single call.
 */
package io.unico.sdk.capture;

public interface ConfigMapper {
  LocaleSetting map(final AcessoBioConfigDataSource src);
}
