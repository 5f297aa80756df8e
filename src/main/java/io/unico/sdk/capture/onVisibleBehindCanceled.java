/*
 * Unboxes a nullable Boolean, treating null as false instead of throwing.
 */
package io.unico.sdk.capture;

public final class onVisibleBehindCanceled {

  public static final boolean orFalse(Boolean thiz) {
    return thiz != null ? thiz : false;
  }
}
