/*
 * Fixes getAutofillHints type parameters to Boolean and hasFocus, adding no members.
 */
package io.unico.sdk.capture;

public interface onReceiveContent extends getAutofillHints<Boolean, hasFocus> {}
