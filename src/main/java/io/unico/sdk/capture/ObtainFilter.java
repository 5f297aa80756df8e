/*
 * Specializes Transformer to map an ObtainItem to a Boolean result.
 */
package io.unico.sdk.capture;

public interface ObtainFilter extends Transformer<ObtainItem, Boolean> {
}
