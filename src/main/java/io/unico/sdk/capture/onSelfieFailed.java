/*
 * Exposes a static reset forwarding to onErrorAcessoBio on equals.INSTANCE.
 */
package io.unico.sdk.capture;

public final class onSelfieFailed {
  public static void reset() {
    equals.INSTANCE.onErrorAcessoBio();
  }
}
