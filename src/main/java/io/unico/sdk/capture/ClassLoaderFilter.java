/*
 * Specializes Transformer to map a ClassLoaderItem to a Boolean result.
 */
package io.unico.sdk.capture;

public interface ClassLoaderFilter extends Transformer<ClassLoaderItem, Boolean> {
}
