/*
 * Specializes Transformer to map a String to a Boolean result.
 */
package io.unico.sdk.capture;

public interface CallingPermissionFilter extends Transformer<String, Boolean> {
}
