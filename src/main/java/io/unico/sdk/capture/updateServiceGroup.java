/*
 * Fixes getActionBar's type arguments to deleteSharedPreferences and Boolean, adding no members.
 */
package io.unico.sdk.capture;

public interface updateServiceGroup extends getActionBar<deleteSharedPreferences, Boolean> {
}
