package io.unico.sdk.capture

/** Input of peekWallpaper's check; the first commit names it only as a type argument. */
class getObbDir
