/*
 * Fixes getActionBar's type arguments to getContentResolver and Boolean, adding no members.
 */
package io.unico.sdk.capture;

public interface unregisterReceiver extends getActionBar<getContentResolver, Boolean> {
}
