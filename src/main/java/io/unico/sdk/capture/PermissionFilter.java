/*
 * Specializes Transformer to map a String to a Boolean result.
 */
package io.unico.sdk.capture;

public interface PermissionFilter extends Transformer<String, Boolean> {
}
