/*
 * Fixes isUiContext type parameters to getObbDir and Boolean, adding no members.
 */
package io.unico.sdk.capture;

public interface peekWallpaper extends isUiContext<getObbDir, Boolean> {}
