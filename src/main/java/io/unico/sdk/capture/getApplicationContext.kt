package io.unico.sdk.capture

/** One entry of removeStickyBroadcast's input list; the first commit names it only as a type argument. */
class getApplicationContext
