/*
 * Fixes getActionBar type parameters to getDrawable and Boolean, adding no members.
 */
package io.unico.sdk.capture;

public interface registerReceiver extends getActionBar<getDrawable, Boolean> {}
