/*
 * Fixes getActionBar type parameters to getColor and Boolean, adding no members.
 */
package io.unico.sdk.capture;

public interface removeStickyBroadcastAsUser extends getActionBar<getColor, Boolean> {}
